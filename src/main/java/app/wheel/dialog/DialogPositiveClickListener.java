/*
 * Handles a dialog's positive button by parsing the typed text and passing the result to a
 * callback held as the second element of a Pair, but only when parsing succeeds. Kinds 0 and 1
 * read one input, run onString on its text and call a Function2. Kind 2 and any higher kind read a
 * min input and a max input with the same ResultMapper, then call a Function3 with the dialog and
 * both values. Every click is logged and sent to Analytics before parsing, so it is counted even
 * when the input is invalid.
 */
package app.wheel.dialog;

import androidx.appcompat.app.AlertDialog;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import app.wheel.ResultMapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Positive-button handler. Kinds 0 and 1 pair with the InputDialogController constructor. Other kinds pair
 * with the WheelDialogController constructor.
 */
public final class DialogPositiveClickListener implements Function1 {
    public final int kind;
    /**
     * Each branch casts the owner to the controller type its kind expects, so a mismatch throws
     * ClassCastException on click.
     */
    public final Object $t;
    /**
     * Holds the fallback value under the first constructor and the max EditText under the second,
     * so the kind must match the constructor used.
     */
    public final Object $u;
    public final Pair $action;
    public final AlertDialog $dialog;
    public final Function1 $onString;
    /**
     * This is the single input for kinds 0 and 1, and the min input for kind 2 and above.
     */
    public final EditText $minInput;

    public DialogPositiveClickListener(InputDialogController dialogBase, Function1 onString, EditText minInput, Pair action, AlertDialog dialog, Object value, int kind) {
        this.kind = kind;
        this.$t = dialogBase;
        this.$onString = onString;
        this.$minInput = minInput;
        this.$action = action;
        this.$dialog = dialog;
        this.$u = value;
    }

    public DialogPositiveClickListener(WheelDialogController numbersDialog, Function1 onString, EditText minInput, EditText maxInput, Pair action, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.$t = numbersDialog;
        this.$onString = onString;
        this.$minInput = minInput;
        this.$u = maxInput;
        this.$action = action;
        this.$dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit kotlinUnit = Unit.INSTANCE;
        Button it = (Button) obj;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(it, "it");
                InputDialogController dialogBase = (InputDialogController) this.$t;
                ComponentLogger.log(dialogBase, "%s positive click", dialogBase.tag);
                Analytics.logEvent("dialog_" + dialogBase.tag + "_positive_click");
                // The text is passed as is, without the trim that DialogTextWatcher applies, so "
                // 12 " reaches onString with its spaces; a null Editable becomes a null string.
                Editable text = ((TextInputEditText) this.$minInput).getText();
                Object result = this.$onString.invoke(text != null ? text.toString() : null);
                // A null parse result means no callback runs. For kinds 0 and 1, action.second
                // must be a Function2 taking the dialog and the result.
                if (result != null) {
                    ((Function2) this.$action.getSecond()).invoke(this.$dialog, result != null ? result : this.$u);
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(it, "it");
                InputDialogController dialogBase2 = (InputDialogController) this.$t;
                ComponentLogger.log(dialogBase2, "%s positive click", dialogBase2.tag);
                Analytics.logEvent("dialog_" + dialogBase2.tag + "_positive_click");
                // Reading the input as a plain EditText is the only difference from kind 0.
                Editable text2 = this.$minInput.getText();
                Object result2 = this.$onString.invoke(text2 != null ? text2.toString() : null);
                if (result2 != null) {
                    ((Function2) this.$action.getSecond()).invoke(this.$dialog, result2 != null ? result2 : this.$u);
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(it, "it");
                WheelDialogController numbersDialog = (WheelDialogController) this.$t;
                // getClass acts as a null check here, so a null controller throws
                // NullPointerException before anything is logged.
                numbersDialog.getClass();
                // The tag is a fixed string rather than a controller field, so every wheel dialog
                // logs and reports under the same name.
                ComponentLogger.log(numbersDialog, "%s positive click", "wheel_customize_new_numbers");
                Analytics.logEvent("dialog_wheel_customize_new_numbers_positive_click");
                // Kind 2 requires both inputs to be TextInputEditText, and onString to be a
                // ResultMapper.
                Editable minText = ((TextInputEditText) this.$minInput).getText();
                String minString = minText != null ? minText.toString() : null;
                ResultMapper parser = (ResultMapper) this.$onString;
                Object minValue = parser.invoke(minString);
                Editable maxText = ((TextInputEditText) this.$u).getText();
                Object maxValue = parser.invoke(maxText != null ? maxText.toString() : null);
                // Both bounds must parse; if either is null, the click runs no callback.
                if (minValue != null && maxValue != null) {
                    // action.second must be a Function3 that takes the dialog, min and max in that
                    // order.
                    Function3 callback = (Function3) this.$action.getSecond();
                    Long zero = 0L;
                    callback.invoke(this.$dialog, minValue == null ? zero : minValue, maxValue == null ? zero : maxValue);
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                WheelDialogController numbersDialog2 = (WheelDialogController) this.$t;
                numbersDialog2.getClass();
                ComponentLogger.log(numbersDialog2, "%s positive click", "wheel_customize_new_numbers");
                Analytics.logEvent("dialog_wheel_customize_new_numbers_positive_click");
                Editable minText2 = this.$minInput.getText();
                String minString2 = minText2 != null ? minText2.toString() : null;
                ResultMapper parser2 = (ResultMapper) this.$onString;
                Object minValue2 = parser2.invoke(minString2);
                // The default kind casts the max input to EditText rather than TextInputEditText,
                // matching the looser input type of kind 1.
                Editable maxText2 = ((EditText) this.$u).getText();
                Object maxValue2 = parser2.invoke(maxText2 != null ? maxText2.toString() : null);
                if (minValue2 != null && maxValue2 != null) {
                    Function3 callback2 = (Function3) this.$action.getSecond();
                    Long zero2 = 0L;
                    callback2.invoke(this.$dialog, minValue2 == null ? zero2 : minValue2, maxValue2 == null ? zero2 : maxValue2);
                }
                break;
            }
        }
        return kotlinUnit;
    }
}
