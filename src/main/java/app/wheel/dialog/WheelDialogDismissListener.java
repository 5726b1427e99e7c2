/*
 * Cleans up a wheel customization dialog when it is dismissed. It logs the dismissal, hides the
 * keyboard for both inputs, removes each input's text watcher and clears the back handling for the
 * fixed tag. Kind 0 serves the Material dialog and works with WheelNumberWatcher and
 * TextInputEditText; any other kind serves the plain dialog with WheelSimpleNumberWatcher.
 */
package app.wheel.dialog;

import com.alnevex.myluckyapp.log.format.ComponentLogger;
import keyboard.KeyboardUtils;
import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.ResultKt;
import com.google.android.material.textfield.TextInputEditText;

public final class WheelDialogDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public final EditText firstInput;
    public final EditText secondInput;
    public final AlertDialog dialog;
    /**
     * Must be the same watcher instances that were added to the inputs, since removal looks up the
     * registered listener.
     */
    public final TextWatcher firstWatcher;
    public final TextWatcher secondWatcher;

    public WheelDialogDismissListener(WheelDialogController wheelDialogController, EditText editText, EditText editText2, AlertDialog appDialog, TextWatcher textWatcher, TextWatcher textWatcher2, final int kind) {
        this.kind = kind;
        this.controller = wheelDialogController;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.dialog = appDialog;
        this.firstWatcher = textWatcher;
        this.secondWatcher = textWatcher2;
    }

    public final WheelDialogController controller;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch(this.kind){
            case 0:
                // These casts run before anything else in the branch, so a watcher of the other
                // type throws ClassCastException before the keyboard is hidden or any watcher is
                // removed.
                WheelNumberWatcher wheelNumberWatcher = (WheelNumberWatcher) this.firstWatcher;
                WheelNumberWatcher wheelNumberWatcher2 = (WheelNumberWatcher) this.secondWatcher;
                ComponentLogger.log(this.controller, "%s dialog dismissed", "wheel_customize_new_numbers");
                KeyboardUtils.hideKeyboard((TextInputEditText) this.firstInput);
                KeyboardUtils.hideKeyboard((TextInputEditText) this.secondInput);
                // Each removal has its own try block, so a failure on the first field still lets
                // the second watcher be removed. The throwable is passed to ResultKt.createFailure rather than
                // propagated.
                try {
                    ((TextInputEditText) this.firstInput).removeTextChangedListener(wheelNumberWatcher);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                try {
                    ((TextInputEditText) this.secondInput).removeTextChangedListener(wheelNumberWatcher2);
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
                // Back handling is cleared on every dismissal, whether or not the show listener
                // installed it under trackEvents.
                InputDialogUtils.clearBackHandler(this.dialog, this.controller, "wheel_customize_new_numbers");
                break;
            default:
                // The casts here expect WheelSimpleNumberWatcher, the type the plain dialog
                // registers.
                WheelSimpleNumberWatcher wheelSimpleNumberWatcher = (WheelSimpleNumberWatcher) this.firstWatcher;
                WheelSimpleNumberWatcher wheelSimpleNumberWatcher2 = (WheelSimpleNumberWatcher) this.secondWatcher;
                ComponentLogger.log(this.controller, "%s dialog dismissed", "wheel_customize_new_numbers");
                // Here the inputs are used as plain EditText, so this branch works with either
                // field type.
                KeyboardUtils.hideKeyboard(this.firstInput);
                KeyboardUtils.hideKeyboard(this.secondInput);
                try {
                    this.firstInput.removeTextChangedListener(wheelSimpleNumberWatcher);
                } catch (Throwable th3) {
                    ResultKt.createFailure(th3);
                }
                try {
                    this.secondInput.removeTextChangedListener(wheelSimpleNumberWatcher2);
                } catch (Throwable th4) {
                    ResultKt.createFailure(th4);
                }
                InputDialogUtils.clearBackHandler(this.dialog, this.controller, "wheel_customize_new_numbers");
                break;
        }

    }
}
