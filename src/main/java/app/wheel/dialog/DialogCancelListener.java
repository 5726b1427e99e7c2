/*
 * Reacts to a dialog being cancelled by logging the owner's tag and then running the optional
 * cancel action. All three kinds run the same steps, so the kind value has no effect on behavior.
 */
package app.wheel.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

/**
 * Every kind expects an InputDialogController owner.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object $t;
    /**
     * May be null, in which case a cancel only logs.
     */
    public final Function0 $onCancelAction;

    public DialogCancelListener(Object owner, Function0 onCancelAction, int kind) {
        this.kind = kind;
        this.$t = owner;
        this.$onCancelAction = onCancelAction;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        Function0 onCancelAction = this.$onCancelAction;
        // The owner is cast on every branch, so an owner of another type throws ClassCastException
        // when the dialog is cancelled.
        Object owner = this.$t;
        // The branches are identical, and default covers any new kind without a case of its own.
        switch (this.kind) {
            case 0:
                ComponentLogger.log((InputDialogController) owner, "%s dialog cancelled", ((InputDialogController) owner).tag);
                if (onCancelAction != null) {
                    onCancelAction.invoke();
                }
                break;
            case 1:
                ComponentLogger.log((InputDialogController) owner, "%s dialog cancelled", ((InputDialogController) owner).tag);
                if (onCancelAction != null) {
                    onCancelAction.invoke();
                }
                break;
            default:
                ComponentLogger.log((InputDialogController) owner, "%s dialog cancelled", ((InputDialogController) owner).tag);
                if (onCancelAction != null) {
                    onCancelAction.invoke();
                    break;
                }
                break;
        }
    }
}
