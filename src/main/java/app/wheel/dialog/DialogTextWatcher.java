/*
 * Re-validates dialog input after every edit: the text is trimmed and parsed by onStringResult,
 * and the result decides the error shown and whether the positive button is enabled. Kind 0 drives
 * a TextInputLayout and its end icon, while any other kind sets the error directly on an EditText.
 * When a validator is present, it receives the parsed value and all three buttons and returns the
 * error text, and this class leaves enabling to it. The before-change and during-change callbacks
 * do nothing.
 */
package app.wheel.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alnevex.myluckyapp.R;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.text.StringsKt;

public final class DialogTextWatcher implements TextWatcher {
    public final int kind;
    public final Button $neutralButton;
    public final Button $negativeButton;
    public final Button $positiveButton;
    /**
     * Holds a TextInputLayout for kind 0 and an EditText otherwise, and each branch casts it to
     * that type.
     */
    public final View $x_inputLayout;
    public final InputDialogController $x_this_dialogBase;
    public final Function4 $x_this_inputValidationCallback;
    public final Function1 $x_this_onStringResult;

    public DialogTextWatcher(Function1 onStringResult, Function4 inputValidationCallback, View inputLayout, Button positiveButton, Button neutralButton, Button negativeButton, InputDialogController dialogBase, DialogValidator dialogValidator, int kind) {
        this.kind = kind;
        this.$x_this_onStringResult = onStringResult;
        this.$x_this_inputValidationCallback = inputValidationCallback;
        this.$x_inputLayout = inputLayout;
        this.$positiveButton = positiveButton;
        this.$neutralButton = neutralButton;
        this.$negativeButton = negativeButton;
        this.$x_this_dialogBase = dialogBase;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                String string;
                String trimmed;
                // For example, "  42 " becomes "42", while a null Editable gives null, so the
                // parser must accept null.
                if (editable != null && (string = editable.toString()) != null) {
                    trimmed = StringsKt.trim(string).toString();
                } else {
                    trimmed = null;
                }
                Object objInvoke = this.$x_this_onStringResult.invoke(trimmed);
                View view = this.$positiveButton;
                TextInputLayout textInputLayout = (TextInputLayout) this.$x_inputLayout;
                // A non-null result means the text parsed, and null means it is invalid.
                if (objInvoke != null) {
                    Function4 gameOptions = this.$x_this_inputValidationCallback;
                    if (gameOptions == null) {
                        // Without a validator, any parsed value counts as valid: the error is
                        // cleared and the positive button enabled.
                        textInputLayout.setError(null);
                        view.setEnabled(true);
                    } else {
                        // The validator's return value becomes the error text, with null clearing
                        // it; the positive button is not touched here, so the validator decides
                        // its state.
                        textInputLayout.setError((CharSequence) gameOptions.invoke(objInvoke, view, this.$neutralButton, this.$negativeButton));
                    }
                    textInputLayout.setEndIconVisible(true);
                    return;
                }
                // Invalid input hides the end icon, shows the label_invalid_value string from the
                // controller's activity, and disables the positive button.
                textInputLayout.setEndIconVisible(false);
                textInputLayout.setError(this.$x_this_dialogBase.activity.getString(R.string.label_invalid_value));
                view.setEnabled(false);
                return;
            }
            default: {
                String string2;
                String trimmed2;
                if (editable != null && (string2 = editable.toString()) != null) {
                    trimmed2 = StringsKt.trim(string2).toString();
                } else {
                    trimmed2 = null;
                }
                Object objInvoke2 = this.$x_this_onStringResult.invoke(trimmed2);
                // The default kind has no end icon handling, only the error on the EditText.
                EditText editText = (EditText) this.$x_inputLayout;
                View view2 = this.$positiveButton;
                if (objInvoke2 != null) {
                    Function4 gameOptions2 = this.$x_this_inputValidationCallback;
                    if (gameOptions2 == null) {
                        editText.setError(null);
                        view2.setEnabled(true);
                    } else {
                        editText.setError((CharSequence) gameOptions2.invoke(objInvoke2, view2, this.$neutralButton, this.$negativeButton));
                    }
                    return;
                }
                editText.setError(this.$x_this_dialogBase.activity.getString(R.string.label_invalid_value));
                view2.setEnabled(false);
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No work is done before or during a change; all logic waits for the final text in
        // afterTextChanged.
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }
}
