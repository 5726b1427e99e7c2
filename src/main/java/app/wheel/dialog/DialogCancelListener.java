package app.wheel.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import popups.NamedDialog;

/**
 * Kinds 0 and 1 expect a DialogBase owner. Any other kind expects a NamedDialog.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object $t;
    public final Function0 $onCancelAction;

    public DialogCancelListener(Object owner, Function0 onCancelAction, int kind) {
        this.kind = kind;
        this.$t = owner;
        this.$onCancelAction = onCancelAction;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        Function0 onCancelAction = this.$onCancelAction;
        Object owner = this.$t;
        switch (this.kind) {
            case 0:
                ComponentLogger.log((DialogBase) owner, "%s dialog cancelled", ((DialogBase) owner).name);
                if (onCancelAction != null) {
                    onCancelAction.invoke();
                }
                break;
            case 1:
                ComponentLogger.log((DialogBase) owner, "%s dialog cancelled", ((DialogBase) owner).name);
                if (onCancelAction != null) {
                    onCancelAction.invoke();
                }
                break;
            default:
                ComponentLogger.log((NamedDialog) owner, "%s dialog cancelled", (String) ((NamedDialog) owner).name);
                if (onCancelAction != null) {
                    onCancelAction.invoke();
                    break;
                }
                break;
        }
    }
}
