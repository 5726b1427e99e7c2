/*
 * Handles clicks on a dialog's neutral or negative button. Kind 0 logs and reports a neutral click
 * and any other kind a negative one, both under the controller's tag. Each path then hands the
 * dialog to the Function1 held as the second element of the stored pair. DialogShowListener builds
 * one of these per button: kind 0 for neutral and kind 1 for negative.
 */
package app.wheel.dialog;

import androidx.appcompat.app.AlertDialog;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.widget.Button;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements Function1 {
    public final int kind;
    public final InputDialogController $dialogBase;
    /**
     * Only the second element is used on click, and it must be a Function1 accepting the
     * AlertDialog, or the cast fails.
     */
    public final Pair $dialogValueAction;
    public final AlertDialog $this_apply;

    public DialogButtonClickListener(InputDialogController dialogBase, Pair action, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.$dialogBase = dialogBase;
        this.$dialogValueAction = action;
        this.$this_apply = dialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit kotlinUnit = Unit.INSTANCE;
        Button it = (Button) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                InputDialogController dialogBase = this.$dialogBase;
                ComponentLogger.log(dialogBase, "%s neutral click", dialogBase.tag);
                Analytics.logEvent("dialog_" + dialogBase.tag + "_neutral_click");
                ((Function1) this.$dialogValueAction.getSecond()).invoke(this.$this_apply);
                break;
            // Every kind other than 0, not only 1, takes the negative path.
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                InputDialogController dialogBase2 = this.$dialogBase;
                ComponentLogger.log(dialogBase2, "%s negative click", dialogBase2.tag);
                Analytics.logEvent("dialog_" + dialogBase2.tag + "_negative_click");
                ((Function1) this.$dialogValueAction.getSecond()).invoke(this.$this_apply);
                break;
        }
        return kotlinUnit;
    }
}
