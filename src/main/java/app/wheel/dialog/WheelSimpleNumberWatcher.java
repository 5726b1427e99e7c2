package app.wheel.dialog;

import kotlin.text.StringsKt;
import app.wheel.RangeLabelFunction;
import app.wheel.ResultMapper;
import kotlin.Pair;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.alnevex.myluckyapp.R;

/**
 * The plain-EditText twin of WheelNumberWatcher: revalidates both fields on every edit and shows
 * the errors with setError. kind names the field this watcher belongs to: 0 the first, 1 the second.
 */
public final class WheelSimpleNumberWatcher implements TextWatcher {

    public final EditText firstInput;
    public final ResultMapper formatter;
    public final EditText secondInput;
    public final RangeLabelFunction validator;
    public final int kind;
    public final Button positiveButton;
    public final Button neutralButton;
    public final Button negativeButton;
    public final WheelDialogController controller;

    public WheelSimpleNumberWatcher(EditText firstInput, ResultMapper formatter, EditText secondInput, RangeLabelFunction validator, int kind, Button positiveButton, Button neutralButton, Button negativeButton, WheelDialogController controller) {
        this.firstInput = firstInput;
        this.formatter = formatter;
        this.secondInput = secondInput;
        this.validator = validator;
        this.kind = kind;
        this.positiveButton = positiveButton;
        this.neutralButton = neutralButton;
        this.negativeButton = negativeButton;
        this.controller = controller;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Editable text = this.firstInput.getText();
        String first = text != null ? StringsKt.trim(text.toString()).toString() : null;
        Editable text2 = this.secondInput.getText();
        String second = text2 != null ? StringsKt.trim(text2.toString()).toString() : null;
        Object firstValue = this.formatter.invoke(first);
        Object secondValue = this.formatter.invoke(second);
        Pair labels = this.validator.invoke(Integer.valueOf(this.kind), firstValue, secondValue, this.positiveButton, this.neutralButton, this.negativeButton);
        this.firstInput.setError((String) labels.getFirst());
        this.secondInput.setError((String) labels.getSecond());
        boolean firstValid = !(firstValue == null && this.kind == 0);
        if (!firstValid) {
            this.firstInput.setError(this.controller.activity.getString(R.string.label_invalid_number));
        }
        boolean secondValid = !(secondValue == null && this.kind == 1);
        if (!secondValid) {
            this.secondInput.setError(this.controller.activity.getString(R.string.label_invalid_number));
        }
        if (this.positiveButton.isEnabled()) {
            this.positiveButton.setEnabled(firstValid && secondValid);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
