package ui.dialog;

import android.content.DialogInterface;

import app.wheel.dialog.InputDialogController;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

/** Logs the dismiss of a list dialog under its owner's tag (kind 1, the only kind built). */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final InputDialogController owner;

    public DismissListener(int kind, InputDialogController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ComponentLogger.log(owner, "%s dialog dismissed", owner.tag);
    }
}
