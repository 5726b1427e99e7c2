/*
 * Dismisses a dialog when a view is clicked, after hiding the soft keyboard from that view. Every
 * kind runs the same three steps.
 */
package app.wheel.dialog;

import androidx.appcompat.app.AlertDialog;

import android.view.View;

import keyboard.KeyboardUtils;

public final class DismissOnClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog $this_apply;

    public DismissOnClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.$this_apply = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                KeyboardUtils.hideKeyboard(view);
                this.$this_apply.dismiss();
                // Clearing the listener stops a second click on this view from dismissing again
                // and drops the view's reference to this listener and its dialog.
                view.setOnClickListener(null);
                break;
            case 1:
                KeyboardUtils.hideKeyboard(view);
                this.$this_apply.dismiss();
                view.setOnClickListener(null);
                break;
            case 2:
                KeyboardUtils.hideKeyboard(view);
                this.$this_apply.dismiss();
                view.setOnClickListener(null);
                break;
            default:
                KeyboardUtils.hideKeyboard(view);
                this.$this_apply.dismiss();
                view.setOnClickListener(null);
                break;
        }
    }
}
