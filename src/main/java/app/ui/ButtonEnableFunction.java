/*
 * Three-argument callback for dialogs: kind 0 only null-checks its dialog arguments, and any other
 * kind enables the positive button.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.wheel.dialog.DialogButtons;

import kotlinx.coroutines.flow.StateFlow;

public final class ButtonEnableFunction implements Function3 {
    public final int kind;

    public ButtonEnableFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        ((Integer) obj).intValue();
        // The first argument is unboxed but never used; a null or non-Integer value still throws
        // before any kind is handled.
        StateFlow dialogScope = (StateFlow) obj2;
        DialogButtons dialogButtons = (DialogButtons) obj3;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialogScope, "<unused var>");
                Intrinsics.checkNotNullParameter(dialogButtons, "<unused var>");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(dialogScope, "<unused var>");
                Intrinsics.checkNotNullParameter(dialogButtons, "dialogButtons");
                // Only the positive button is touched; the negative button keeps its state.
                dialogButtons.positiveButton.setEnabled(true);
                return Unit.INSTANCE;
        }
    }
}
