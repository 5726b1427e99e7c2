package app.ui;

import D6.m_2;

import R6.q_2;

import S6.i_2;

import app.wheel.dialog.DialogButtons;

import e7.I_2;

/**
 * Kind 0 does nothing; any other kind enables positiveButton. The first argument must be a
 * non-null Integer, although its value is ignored.
 */
public final class ButtonEnableFunction implements q_2 {
    public final int kind;

    public ButtonEnableFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        ((Integer) obj).intValue();
        I_2 dialogScope = (I_2) obj2;
        DialogButtons dialogButtons = (DialogButtons) obj3;
        switch (kind) {
            case 0:
                i_2.f(dialogScope, "<unused var>");
                i_2.f(dialogButtons, "<unused var>");
                return m_2.a;
            default:
                i_2.f(dialogScope, "<unused var>");
                i_2.f(dialogButtons, "dialogButtons");
                dialogButtons.positiveButton.setEnabled(true);
                return m_2.a;
        }
    }
}
