/*
 * Wires the plain-EditText version of the two-number wheel customization dialog when it is shown.
 * It follows the same sequence as the Material version: it logs a show event, attaches the
 * positive handler and the negative DialogCallback, disables the positive button when both fields
 * are blank, and adds one WheelSimpleNumberWatcher per field. There are no text layouts, so no end
 * icons are touched here. Dismissal uses WheelDialogDismissListener kind 1, which expects the
 * WheelSimpleNumberWatcher type.
 */
package app.wheel.dialog;

import com.alnevex.myluckyapp.analytics.Analytics;
import views.ViewUtils;
import kotlin.text.StringsKt;
import com.alnevex.myluckyapp.log.format.ComponentLogger;
import keyboard.KeyboardUtils;
import androidx.appcompat.app.AlertDialog;
import app.wheel.ResultMapper;
import app.wheel.RangeLabelFunction;
import kotlin.Pair;
import app.dialogs.DialogCallback;
import listeners.CancelListener;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;


public final class WheelCustomizeSimpleShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Pair handler;

    public final EditText firstInput;
    public final EditText secondInput;
    public final ResultMapper formatter;
    public final RangeLabelFunction validator;
    public final boolean trackEvents;
    public final Pair positiveAction;

    public WheelCustomizeSimpleShowListener(WheelDialogController wheelDialogController, AlertDialog dialog, Pair pair, EditText firstInput,
            EditText secondInput, ResultMapper formatter, RangeLabelFunction validator, boolean trackEvents, Pair positiveAction) {
        this.controller = wheelDialogController;
        this.dialog = dialog;
        this.handler = pair;

        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.formatter = formatter;
        this.validator = validator;
        this.trackEvents = trackEvents;
        this.positiveAction = positiveAction;
    }

    public final WheelDialogController controller;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        ComponentLogger.log(this.controller, "%s dialog shown", "wheel_customize_new_numbers");
        Analytics.logEvent("dialog_wheel_customize_new_numbers");
        Button positiveButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button neutralButton = this.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        // Kind 3 picks a different branch of DialogPositiveClickListener from the Material
        // version's kind 2, with the same kinds of arguments.
        ViewUtils.setOnClick(positiveButton,
                new DialogPositiveClickListener(this.controller, this.formatter, this.firstInput,
                        this.secondInput, this.positiveAction, this.dialog, 3));
        Pair pair = this.handler;
        if (negativeButton != null) {
            // DialogCallback kind 4 handles the negative click; as in the Material version, the
            // neutral button gets no handler.
            ViewUtils.setOnClick(negativeButton, new DialogCallback(this.controller, pair, this.dialog, 4));
        }
        // Same rule as the Material version: the button starts disabled only if both fields are
        // null or whitespace.
        Editable text = this.firstInput.getText();
        if (text == null || StringsKt.isBlank(text)) {
            Editable text2 = this.secondInput.getText();
            if (text2 == null || StringsKt.isBlank(text2)) {
                positiveButton.setEnabled(false);
            }
        }
        RangeLabelFunction validator = this.validator;
        // Kind 0 marks the watcher attached to the first field and kind 1 the one on the second;
        // otherwise the two watchers receive identical arguments.
        WheelSimpleNumberWatcher wheelSimpleNumberWatcher = new WheelSimpleNumberWatcher(
                this.firstInput, this.formatter, this.secondInput,
                validator, 0, positiveButton, neutralButton, negativeButton,
                this.controller);
        this.firstInput.addTextChangedListener(wheelSimpleNumberWatcher);
        WheelSimpleNumberWatcher wheelSimpleNumberWatcher2 = new WheelSimpleNumberWatcher(
                this.firstInput, this.formatter, this.secondInput,
                validator, 1, positiveButton, neutralButton, negativeButton,
                this.controller);
        this.secondInput.addTextChangedListener(wheelSimpleNumberWatcher2);
        if (this.trackEvents) {
            InputDialogUtils.backHidesKeyboard(this.dialog, this.controller, "wheel_customize_new_numbers");
        }
        this.dialog.setOnCancelListener(new CancelListener(2, this.controller));
        // Kind 1 makes the dismiss listener cast the watchers to WheelSimpleNumberWatcher, so the
        // watcher type passed here must match.
        this.dialog.setOnDismissListener(new WheelDialogDismissListener(this.controller,
                this.firstInput, this.secondInput, this.dialog, wheelSimpleNumberWatcher,
                wheelSimpleNumberWatcher2, 1));
        // Focus always goes to the end of the first field before the keyboard opens, e.g. position
        // 2 for "10".
        EditText editText = this.firstInput;
        Editable text3 = editText.getText();
        editText.setSelection(text3 != null ? text3.length() : 0);
        KeyboardUtils.showKeyboard(this.firstInput);
        // The decor-view click listener is set only when the window and its decor view exist.
        Window window = this.dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setOnClickListener(new DismissOnClickListener(this.dialog, 3));
            }
        }
    }
}
