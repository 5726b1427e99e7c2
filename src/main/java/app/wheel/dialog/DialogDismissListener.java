/*
 * Cleans up an input dialog once it is dismissed. It logs the controller's tag, hides the soft
 * keyboard from the input, detaches the text watcher that DialogShowListener attached, and removes
 * back handling through InputDialogUtils.clearBackHandler. Kind 0 treats the input as a
 * TextInputEditText, while other kinds use it as a plain EditText; both run the same steps.
 */
package app.wheel.dialog;

import androidx.appcompat.app.AlertDialog;

import kotlin.ResultKt;
import com.google.android.material.textfield.TextInputEditText;

import android.content.DialogInterface;
import android.text.TextWatcher;
import android.widget.EditText;

import keyboard.KeyboardUtils;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final InputDialogController $dialogBase;
    public final TextWatcher $inputWatcher;
    public final AlertDialog $thisDialog;
    /**
     * This must be the same EditText the watcher was added to, since removing it from any other
     * view leaves the watcher attached.
     */
    public final EditText $x_inputText;

    public DialogDismissListener(InputDialogController dialogBase, EditText editText, AlertDialog dialog, TextWatcher textWatcher, int kind) {
        this.kind = kind;
        this.$dialogBase = dialogBase;
        this.$x_inputText = editText;
        this.$thisDialog = dialog;
        this.$inputWatcher = textWatcher;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        AlertDialog dialog = this.$thisDialog;
        EditText editText = this.$x_inputText;
        InputDialogController dialogBase = this.$dialogBase;
        TextWatcher textWatcher = this.$inputWatcher;
        int kind = this.kind;
        // The cast happens before the switch, so for every kind the watcher must be a
        // DialogTextWatcher or null, or dismiss throws ClassCastException.
        DialogTextWatcher dialogTextWatcher = (DialogTextWatcher) textWatcher;
        switch (kind) {
            case 0:
                ComponentLogger.log(dialogBase, "%s dialog dismissed", dialogBase.tag);
                // Kind 0 requires the input to be a TextInputEditText, and a plain EditText fails
                // this cast.
                TextInputEditText textInputEditText = (TextInputEditText) editText;
                KeyboardUtils.hideKeyboard(textInputEditText);
                try {
                    // Removes the watcher added in onShow so it no longer touches this dialog's
                    // views. Any failure goes to ResultKt.createFailure, and the step after still runs.
                    textInputEditText.removeTextChangedListener(dialogTextWatcher);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                // The back handler is cleared last, after the keyboard and watcher cleanup, using
                // the same tag that DialogShowListener passes when registering it.
                InputDialogUtils.clearBackHandler(dialog, dialogBase, dialogBase.tag);
                return;
            default:
                ComponentLogger.log(dialogBase, "%s dialog dismissed", dialogBase.tag);
                KeyboardUtils.hideKeyboard(editText);
                try {
                    editText.removeTextChangedListener(dialogTextWatcher);
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
                InputDialogUtils.clearBackHandler(dialog, dialogBase, dialogBase.tag);
                return;
        }
    }
}
