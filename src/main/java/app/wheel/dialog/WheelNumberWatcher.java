/*
 * Revalidates both numeric fields of the Material wheel customization dialog after any edit to
 * either one. It trims both texts, converts each with the formatter, asks the validator for a pair
 * of field errors and shows them on the text layouts. The watcher's kind names the field it
 * watches: only that field's unparsable value is marked as an invalid number. This watcher only
 * ever turns the positive button off, never back on.
 */
package app.wheel.dialog;

import kotlin.text.StringsKt;
import app.wheel.RangeLabelFunction;
import app.wheel.ResultMapper;
import kotlin.Pair;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.alnevex.myluckyapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WheelNumberWatcher implements TextWatcher {

    public final TextInputEditText firstInput;
    public final ResultMapper formatter;
    public final TextInputEditText secondInput;
    public final RangeLabelFunction validator;
    /**
     * 0 for the watcher on the first input, 1 for the second; any other value flags neither field.
     */
    public final int kind;
    public final Button positiveButton;
    public final Button neutralButton;
    public final Button negativeButton;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final WheelDialogController controller;

    public WheelNumberWatcher(TextInputEditText textInputEditText, ResultMapper formatter, TextInputEditText secondInput, RangeLabelFunction validator, int kind, Button positiveButton, Button neutralButton, Button negativeButton, TextInputLayout layout, TextInputLayout secondLayout, WheelDialogController wheelDialogController) {
        super();
        this.firstInput = textInputEditText;
        this.formatter = formatter;
        this.secondInput = secondInput;
        this.validator = validator;
        this.kind = kind;
        this.positiveButton = positiveButton;
        this.neutralButton = neutralButton;
        this.negativeButton = negativeButton;
        this.firstLayout = layout;
        this.secondLayout = secondLayout;
        this.controller = wheelDialogController;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str;
        String firstRaw;
        // Both fields are read on every change, not only the edited one, because the validator
        // compares the two values. Null text becomes a null string for the formatter.
        Editable text = this.firstInput.getText();
        if (text != null && (firstRaw = text.toString()) != null) {
            str = StringsKt.trim(firstRaw).toString();
        } else {
            str = null;
        }
        ResultMapper resultMapper = this.formatter;
        Object firstValue = resultMapper.invoke(str);
        Editable text2 = this.secondInput.getText();
        String str2 = null;
        if (text2 != null) {
            String secondRaw = text2.toString();
            if (secondRaw != null) {
                str2 = StringsKt.trim(secondRaw).toString();
            }
        }
        Object secondValue = resultMapper.invoke(str2);
        // Field errors for the first and second input
        Pair labels = this.validator.invoke(Integer.valueOf(this.kind), firstValue, secondValue, this.positiveButton, this.neutralButton, this.negativeButton);
        String firstError = (String) labels.getFirst();
        String secondError = (String) labels.getSecond();
        TextInputLayout textInputLayout = this.firstLayout;
        textInputLayout.setError(firstError);
        // A field's clear icon shows only when its trimmed text is non-blank, so it stays hidden
        // for "  ".
        textInputLayout.setEndIconVisible(str != null && !StringsKt.isBlank(str));
        TextInputLayout textInputLayout2 = this.secondLayout;
        textInputLayout2.setError(secondError);
        textInputLayout2.setEndIconVisible(str2 != null && !StringsKt.isBlank(str2));
        WheelDialogController wheelDialogController = this.controller;
        boolean firstValid;
        // Only the watcher's own field can be marked invalid. With kind 0, a null first value
        // replaces the validator's error with the invalid-number label and hides the icon, while a
        // null second value leaves secondValid true.
        if (firstValue == null && this.kind == 0) {
            textInputLayout.setError(wheelDialogController.activity.getString(R.string.label_invalid_number));
            textInputLayout.setEndIconVisible(false);
            firstValid = false;
        } else {
            firstValid = true;
        }
        boolean secondValid;
        if (secondValue == null && this.kind == 1) {
            textInputLayout2.setError(wheelDialogController.activity.getString(R.string.label_invalid_number));
            textInputLayout2.setEndIconVisible(false);
            secondValid = false;
        } else {
            secondValid = true;
        }
        // An enabled button stays enabled only if both flags are true; a disabled one stays
        // disabled here. For example, a null value on the watched field turns the button off until
        // other code enables it.
        View view = this.positiveButton;
        if (view.isEnabled()) {
            view.setEnabled(firstValid && secondValid);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
