/*
 * Wires a single-input dialog once it is shown. It logs and records a show event under the
 * controller's tag, then attaches the positive, neutral and negative click handlers, a text
 * watcher, cancel and dismiss listeners, and optional keyboard focus. The positive handler
 * receives the callback, input, positive config and payload; the neutral and negative buttons each
 * get a DialogButtonClickListener2. The same watcher instance goes to both the input and the
 * dismiss listener.
 */
package app.wheel.dialog;

import com.alnevex.myluckyapp.analytics.Analytics;
import views.ViewUtils;
import kotlin.text.StringsKt;
import com.alnevex.myluckyapp.log.format.ComponentLogger;
import keyboard.KeyboardUtils;
import androidx.appcompat.app.AlertDialog;
import kotlin.Pair;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;


public final class SingleInputShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Pair neutralAction;
    public final Pair negativeAction;
    public final EditText input;
    public final Function1 callback;
    public final Function4 validator;
    public final boolean trackEvents;
    public final boolean focusOnShow;
    public final Pair positiveAction;
    public final Object payload;
    public final Function0 cancelAction;

    public SingleInputShowListener(InputDialogController controller, AlertDialog dialog, Pair neutralAction,
            Pair negativeAction, EditText input, Function1 callback, Function4 validator,
                                   DialogValidator validationCallback, boolean trackEvents, boolean focusOnShow,
                                   Pair positiveAction, Object payload, Function0 cancelAction) {
        this.controller = controller;
        this.dialog = dialog;
        this.neutralAction = neutralAction;
        this.negativeAction = negativeAction;
        this.input = input;
        this.callback = callback;
        this.validator = validator;
        this.trackEvents = trackEvents;
        this.focusOnShow = focusOnShow;
        this.positiveAction = positiveAction;
        this.payload = payload;
        this.cancelAction = cancelAction;
    }

    public final InputDialogController controller;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        ComponentLogger.log(this.controller, "%s dialog shown", this.controller.tag);
        Analytics.logEvent("dialog_".concat(this.controller.tag));
        // Buttons are looked up here rather than when the dialog is built, because AlertDialog
        // only provides them once it is shown.
        Button positiveButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button neutralButton = this.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        ViewUtils.setOnClick(positiveButton, new DialogPositiveClickListener(this.controller,
                this.callback, this.input, this.positiveAction, this.dialog, this.payload, 1));
        Pair neutral = this.neutralAction;
        // The neutral handler is attached only when a neutral config was passed, since
        // DialogButtonClickListener2 calls that pair's second element.
        if (neutral != null && neutralButton != null) {
            ViewUtils.setOnClick(neutralButton, new DialogButtonClickListener2(this.controller, neutral, this.dialog, 0));
        }
        Pair negative = this.negativeAction;
        if (negativeButton != null) {
            ViewUtils.setOnClick(negativeButton, new DialogButtonClickListener2(this.controller, negative, this.dialog, 1));
        }
        Editable text = this.input.getText();
        // An input that starts empty or all whitespace disables the positive button; a prefilled
        // value such as "ABC" leaves it enabled.
        if (text == null || StringsKt.isBlank(text)) {
            positiveButton.setEnabled(false);
        }
        // The watcher is kept in a local so the dismiss listener below can be handed the same
        // instance.
        DialogTextWatcher dialogTextWatcher = new DialogTextWatcher(this.callback, this.validator, this.input, positiveButton, neutralButton, negativeButton, this.controller, null, 1);
        this.input.addTextChangedListener(dialogTextWatcher);
        // The back handling from InputDialogUtils is installed only when trackEvents is set.
        if (this.trackEvents) {
            InputDialogUtils.backHidesKeyboard(this.dialog, this.controller, this.controller.tag);
        }
        this.dialog.setOnCancelListener(new DialogCancelListener(this.controller, this.cancelAction, 1));
        this.dialog.setOnDismissListener(new DialogDismissListener(this.controller, this.input, this.dialog, dialogTextWatcher, 1));
        // Puts the cursor after the last character before opening the keyboard, e.g. position 3
        // for "abc", or 0 for null text.
        if (this.focusOnShow) {
            EditText editText = this.input;
            Editable current = editText.getText();
            editText.setSelection(current != null ? current.length() : 0);
            KeyboardUtils.showKeyboard(editText);
        }
        // The decor-view click listener is set only when both the window and its decor view exist.
        Window window = this.dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setOnClickListener(new DismissOnClickListener(this.dialog, 1));
            }
        }
    }
}
