/*
 * Wires up an input dialog at the moment it is shown. It logs and reports the show, attaches click
 * handlers to the positive, neutral and negative buttons, and installs a text watcher that keeps
 * the positive button and error text in step with the input. It also registers cancel, dismiss and
 * outside-click handling. The same DialogTextWatcher instance goes to both the input and the
 * DialogDismissListener, so the dismiss step can remove it.
 */
package app.wheel.dialog;

import androidx.appcompat.app.AlertDialog;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;

import keyboard.KeyboardUtils;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import views.ViewUtils;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final InputDialogController $dialogBase;
    public final AlertDialog $dialog;
    public final Pair $dialogAction;
    public final Pair $dialogValueAction;
    public final TextInputLayout $layout;
    public final TextInputEditText $inputText;
    public final Function1 $onStringResult;
    public final Function4 $inputValidator;
    public final boolean $trackEvents;
    public final boolean $selectAllOnShow;
    public final Pair $inputAction;
    public final Object $value;
    public final Function0 $onCancelAction;

    public DialogShowListener(InputDialogController dialogBase, AlertDialog dialog, Pair dialogAction, Pair dialogValueAction, TextInputLayout layout, TextInputEditText inputText, Function1 onStringResult, Function4 inputValidator, DialogValidator dialogValidator, boolean trackEvents, boolean selectAllOnShow, Pair inputAction, Object value, Function0 onCancelAction) {
        this.$dialogBase = dialogBase;
        this.$dialog = dialog;
        this.$dialogAction = dialogAction;
        this.$dialogValueAction = dialogValueAction;
        this.$layout = layout;
        this.$inputText = inputText;
        this.$onStringResult = onStringResult;
        this.$inputValidator = inputValidator;
        this.$trackEvents = trackEvents;
        this.$selectAllOnShow = selectAllOnShow;
        this.$inputAction = inputAction;
        this.$value = value;
        this.$onCancelAction = onCancelAction;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        InputDialogController dialogBase = this.$dialogBase;
        ComponentLogger.log(dialogBase, "%s dialog shown", dialogBase.tag);
        String name = dialogBase.tag;
        Analytics.logEvent("dialog_".concat(name));
        AlertDialog dialog = this.$dialog;
        // The values -1, -2 and -3 are AlertDialog's positive, negative and neutral button
        // constants. getButton returns null for a button the dialog lacks, so only the positive
        // one is checked non-null.
        Button positiveButton = dialog.getButton(-1);
        Intrinsics.checkNotNullExpressionValue(positiveButton, "getButton(...)");
        Button negativeButton = dialog.getButton(-2);
        Button neutralButton = dialog.getButton(-3);
        TextInputEditText inputText = this.$inputText;
        // Kind 0 treats the input as a TextInputEditText and expects inputAction.second to be a
        // Function2 of the dialog and the parsed value.
        ViewUtils.setOnClick(positiveButton, new DialogPositiveClickListener(dialogBase, this.$onStringResult, inputText, this.$inputAction, dialog, this.$value, 0));
        // dialogAction drives the neutral button and dialogValueAction the negative one; the
        // neutral handler is attached only when both the action and the button exist.
        Pair neutralAction = this.$dialogAction;
        if (neutralAction != null && neutralButton != null) {
            ViewUtils.setOnClick(neutralButton, new DialogButtonClickListener(dialogBase, neutralAction, dialog, 0));
        }
        Pair negativeAction = this.$dialogValueAction;
        if (negativeButton != null) {
            ViewUtils.setOnClick(negativeButton, new DialogButtonClickListener(dialogBase, negativeAction, dialog, 1));
        }
        TextInputLayout layout = this.$layout;
        // The end icon starts hidden, and the watcher shows it once the text parses.
        layout.setEndIconVisible(false);
        Editable text = inputText.getText();
        // The button starts disabled only for empty or blank text; a non-blank but invalid initial
        // value leaves it enabled until the first edit runs the watcher.
        if (text == null || StringsKt.isBlank(text)) {
            positiveButton.setEnabled(false);
        }
        DialogTextWatcher dialogTextWatcher = new DialogTextWatcher(this.$onStringResult, this.$inputValidator, layout, positiveButton, neutralButton, negativeButton, dialogBase, null, 0);
        inputText.addTextChangedListener(dialogTextWatcher);
        if (this.$trackEvents) {
            // Back handling is registered under the tag, which DialogDismissListener clears on
            // dismiss.
            InputDialogUtils.backHidesKeyboard(dialog, dialogBase, name);
        }
        dialog.setOnCancelListener(new DialogCancelListener(dialogBase, this.$onCancelAction, 0));
        dialog.setOnDismissListener(new DialogDismissListener(dialogBase, inputText, dialog, dialogTextWatcher, 0));
        // When the flag is set, the cursor moves to the end of the current text (position 0 for
        // null text) and the keyboard opens.
        if (this.$selectAllOnShow) {
            CharSequence currentText = inputText.getText();
            inputText.setSelection(currentText != null ? currentText.length() : 0);
            KeyboardUtils.showKeyboard(inputText);
        }
        // A click on the window's decor view dismisses the dialog; if the window or decor view is
        // null, no such handler is set.
        Window window = dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setOnClickListener(new DismissOnClickListener(dialog, 0));
            }
        }
    }
}
