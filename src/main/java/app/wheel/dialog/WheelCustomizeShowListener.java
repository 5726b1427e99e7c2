/*
 * Wires the two-number wheel customization dialog, built on Material text layouts, when it is
 * shown. It logs and records a show event under a fixed tag, attaches the positive click handler
 * and a DialogCallback on the negative button, and gives each input its own WheelNumberWatcher
 * that revalidates both fields on every change. The dismiss listener receives both watchers so it
 * can remove them. The first field always gets focus and the keyboard.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WheelCustomizeShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Pair handler;
    public final TextInputLayout layout;
    public final TextInputLayout secondLayout;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final ResultMapper formatter;
    public final RangeLabelFunction validator;
    public final boolean trackEvents;
    public final Pair positiveAction;

    public WheelCustomizeShowListener(WheelDialogController controller, AlertDialog dialog, Pair handler, TextInputLayout layout, TextInputLayout secondLayout, TextInputEditText firstInput, TextInputEditText secondInput, ResultMapper formatter, RangeLabelFunction validator, boolean trackEvents, Pair positiveAction) {
        this.controller = controller;
        this.dialog = dialog;
        this.handler = handler;
        this.layout = layout;
        this.secondLayout = secondLayout;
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
        // The positive handler is built with both inputs and the formatter, with kind 2 choosing
        // its branch.
        ViewUtils.setOnClick(positiveButton, new DialogPositiveClickListener(this.controller, this.formatter, this.firstInput, this.secondInput, this.positiveAction, this.dialog, 2));
        Pair pair = this.handler;
        // Only the negative button is wired from handler; the neutral button gets no click handler
        // here, though it is passed on to the watchers.
        if (negativeButton != null) {
            ViewUtils.setOnClick(negativeButton, new DialogCallback(this.controller, pair, this.dialog, 3));
        }
        // End icons start hidden; each watcher later shows a field's icon once its trimmed text is
        // non-blank.
        this.layout.setEndIconVisible(false);
        this.secondLayout.setEndIconVisible(false);
        Editable text = this.firstInput.getText();
        // The positive button is disabled only when both fields are null or blank. If either holds
        // text, e.g. "5" in the first, it starts enabled and the watchers take over.
        if (text == null || StringsKt.isBlank(text)) {
            Editable text2 = this.secondInput.getText();
            if (text2 == null || StringsKt.isBlank(text2)) {
                positiveButton.setEnabled(false);
            }
        }
        RangeLabelFunction validator = this.validator;
        // Both watchers get the same arguments except kind: 0 marks the watcher on the first field
        // and 1 the one on the second. Kind decides whose null value counts as an invalid number.
        WheelNumberWatcher wheelNumberWatcher = new WheelNumberWatcher(this.firstInput, this.formatter, this.secondInput, validator, 0, positiveButton, neutralButton, negativeButton, this.layout, this.secondLayout, this.controller);
        this.firstInput.addTextChangedListener(wheelNumberWatcher);
        WheelNumberWatcher wheelNumberWatcher2 = new WheelNumberWatcher(this.firstInput, this.formatter, this.secondInput, validator, 1, positiveButton, neutralButton, negativeButton, this.layout, this.secondLayout, this.controller);
        this.secondInput.addTextChangedListener(wheelNumberWatcher2);
        if (this.trackEvents) {
            InputDialogUtils.backHidesKeyboard(this.dialog, this.controller, "wheel_customize_new_numbers");
        }
        this.dialog.setOnCancelListener(new CancelListener(1, this.controller));
        // Kind 0 makes the dismiss listener cast these watchers to WheelNumberWatcher and the
        // inputs to TextInputEditText, which matches what this class passes.
        this.dialog.setOnDismissListener(new WheelDialogDismissListener(this.controller, this.firstInput, this.secondInput, this.dialog, wheelNumberWatcher, wheelNumberWatcher2, 0));
        // Unlike the single-input dialog, focus is not optional: the cursor goes to the end of the
        // first field and the keyboard opens.
        TextInputEditText textInputEditText = this.firstInput;
        Editable text3 = textInputEditText.getText();
        textInputEditText.setSelection(text3 != null ? text3.length() : 0);
        KeyboardUtils.showKeyboard(this.firstInput);
        Window window = this.dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // The decor-view click listener is set only when the window and its decor view
                // exist.
                decorView.setOnClickListener(new DismissOnClickListener(this.dialog, 2));
            }
        }
    }
}
