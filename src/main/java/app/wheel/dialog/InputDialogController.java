/*
 * Builds and shows a single-line text input dialog for an activity and keeps at most one such
 * dialog open per controller. Each show method first dismisses the dialog it holds, inflates a
 * layout, sets up the edit text's input type, filters and hint, and builds a Material alert dialog
 * whose button labels come from the first element of each config pair. Click, text, cancel and
 * dismiss handling is attached later by a show listener, which receives every callback and config.
 * showTextInput picks the Material layout variant for kind 0 and the plain layout variant for any
 * other kind.
 */
package app.wheel.dialog;

import kotlin.jvm.internal.SpreadBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import app.restart.EdgeToEdgeActivity;
import app.wheel.ResultMapper;
import kotlin.Pair;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alnevex.myluckyapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class InputDialogController {
    public final int kind;
    public final EdgeToEdgeActivity activity;
    public final String tag;
    /**
     * The dialog this controller currently shows, or null; each show call replaces it and
     * dismissDialog clears it.
     */
    public AlertDialog dialog;

    public InputDialogController(EdgeToEdgeActivity activity, String tag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.tag = tag;
    }

    /**
     * Both kinds do the same thing: dismiss the held dialog if there is one and drop the
     * reference. A second call, or a call before any dialog was shown, does nothing.
     */
    public final void dismissDialog() {
        switch (this.kind) {
            case 0:
                AlertDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.dialog = null;
                break;
            default:
                AlertDialog dialog2 = this.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                this.dialog = null;
                break;
        }
    }


    public void showInputDialog(int inputType, Function1 onConfirm, Object payload, String initialText, String title, String hint, boolean capitalize, boolean autoComplete, boolean focusOnShow, Integer maxLength, boolean trackEvents, Function4 validator, Function0 onCancel, Pair positiveConfig, Pair neutralConfig, Pair negativeConfig, DialogValidator validationCallback) {
        // Closing the previous dialog first keeps the single dialog field accurate; without it the
        // older dialog would stay on screen with no reference left to dismiss it.
        dismissDialog();
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        ViewGroup viewGroup = null;
        // A null parent with attachToRoot false inflates the view detached; the dialog attaches it
        // through setView below.
        View dialogView = inflater.inflate(R.layout.dialog_custom_input, viewGroup, false);
        TextInputLayout textInputLayout = (TextInputLayout) dialogView.findViewById(R.id.text_input);
        TextInputEditText textInputEditText = (TextInputEditText) dialogView.findViewById(R.id.edit_text);
        textInputEditText.setText(initialText);
        textInputEditText.setInputType(inputType);
        textInputEditText.setHint(hint);

        // A non-null maxLength turns on the layout's character counter and appends a LengthFilter
        // to the field's existing filters, so those filters keep working. For example, maxLength
        // 20 shows a counter out of 20 and rejects typing past 20 characters.
        if (maxLength != null) {
            textInputLayout.setCounterEnabled(true);
            textInputLayout.setCounterMaxLength(maxLength.intValue());
            SpreadBuilder lengthBuilder = new SpreadBuilder(2);
            lengthBuilder.addSpread(textInputEditText.getFilters());
            lengthBuilder.add(new InputFilter.LengthFilter(maxLength));
            SpreadBuilder filters = lengthBuilder;
            Object[] array = filters.toArray(new InputFilter[filters.size()]);
            textInputEditText.setFilters((InputFilter[]) array);
        } else {
            textInputLayout.setCounterEnabled(false);
        }
        // Mode 2 is the clear-text end icon, drawn here with the app's clear drawable.
        textInputLayout.setEndIconMode(2);
        textInputLayout.setEndIconDrawable(R.drawable.ic_clear_24);
        // Runs after the length step, so with both options the filter array is the existing
        // filters, then LengthFilter, then AllCaps. Setting the input type to 4096, the
        // cap-characters flag, replaces the type passed in rather than adding to it.
        if (capitalize) {
            SpreadBuilder filterBuilder = new SpreadBuilder(2);
            filterBuilder.addSpread(textInputEditText.getFilters());
            filterBuilder.add(new InputFilter.AllCaps());
            SpreadBuilder capsFilters = filterBuilder;
            textInputEditText.setFilters((InputFilter[]) capsFilters.toArray(new InputFilter[capsFilters.size()]));
            textInputEditText.setInputType(4096);
        }
        // ORs the auto-complete flag into whatever type is now set. With capitalize and
        // autoComplete both true, the final type is 4096 | 0x10000 = 69632.
        if (autoComplete) {
            textInputEditText.setInputType(textInputEditText.getInputType() | 0x10000);
        }
        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(this.activity);
        alertBuilder.setTitle(title);
        // Buttons get null listeners here; the real click handlers are attached in the show
        // listener, because getButton only returns the buttons once the dialog is showing.
        // positiveConfig and negativeConfig must be non-null, while the neutral button is added
        // only when neutralConfig is given.
        alertBuilder.setPositiveButton((CharSequence) positiveConfig.getFirst(), null);
        alertBuilder.setNegativeButton((CharSequence) negativeConfig.getFirst(), null);
        if (neutralConfig != null) {
            alertBuilder.setNeutralButton((CharSequence) neutralConfig.getFirst(), null);
        }
        alertBuilder.setView(dialogView);
        AlertDialog created = alertBuilder.create();
        final AlertDialog dialog = created;
        // The show listener carries every callback and config, so all wiring happens in one place
        // when the dialog appears.
        dialog.setOnShowListener(new DialogShowListener(this, dialog, neutralConfig, negativeConfig, textInputLayout, textInputEditText, onConfirm, validator, validationCallback, trackEvents, focusOnShow, positiveConfig, payload, onCancel));
        InputDialogUtils.showResized(dialog);
        // Storing the reference lets dismissDialog close this dialog on the next show call.
        this.dialog = dialog;
    }

    /**
     * Sets up a capitalized text entry: type 4096, capitalize and autoComplete on, an empty
     * payload and no validation callback. The resulting type is 69632 with an AllCaps filter
     * appended. Only the layout and show listener differ between kinds.
     */
    public final void showTextInput(String text, String title, String hint, boolean focusOnShow, Integer maxLength, boolean trackEvents, Function4 validator, Function0 onCancel, Pair positiveConfig, Pair neutralConfig, Pair negativeConfig) {
        switch (this.kind) {
            case 0:
                showInputDialog(4096, new ResultMapper(19), "", text, title, hint, true, true, focusOnShow, maxLength, trackEvents, validator, onCancel, positiveConfig, neutralConfig, negativeConfig, null);
                return;
            default:
                showPlainInput(4096, new ResultMapper(19), "", text, title, hint, true, true, focusOnShow, maxLength, trackEvents, validator, onCancel, positiveConfig, neutralConfig, negativeConfig, null);
                return;
        }
    }
    /**
     * Same steps as showInputDialog, but on the plain layout with an EditText. There is no counter
     * and no clear icon, and SingleInputShowListener does the wiring.
     */
    public void showPlainInput(int inputType, Function1 onConfirm, Object payload, String initialText,
                               String title, String hint, boolean capitalize, boolean autoComplete,
                               boolean focusOnShow, Integer maxLength, boolean trackEvents,
                               Function4 validator, Function0 onCancel, Pair positiveConfig,
                               Pair neutralConfig, Pair negativeConfig, DialogValidator validationCallback) {
        dismissDialog();

        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View dialogView = inflater.inflate(R.layout.dialog_custom_text_view, null, false);
        EditText editText = dialogView.findViewById(R.id.edit_text);

        // Set initial input configuration
        editText.setText(initialText);
        editText.setInputType(inputType);
        editText.setHint(hint);

        // Configure length limitation
        if (maxLength != null) {
            SpreadBuilder filterBuilder = new SpreadBuilder(2);
            filterBuilder.addSpread(editText.getFilters());
            filterBuilder.add(new InputFilter.LengthFilter(maxLength));
            SpreadBuilder filters = filterBuilder;
            editText.setFilters((InputFilter[]) filters.toArray(new InputFilter[filters.size()]));
        }

        // Configure uppercase enforcement
        if (capitalize) {
            SpreadBuilder upperCaseFilterBuilder = new SpreadBuilder(2);
            upperCaseFilterBuilder.addSpread(editText.getFilters());
            upperCaseFilterBuilder.add(new InputFilter.AllCaps());

            SpreadBuilder filters = upperCaseFilterBuilder;
            editText.setFilters((InputFilter[]) filters.toArray(new InputFilter[filters.size()]));
            // As in showInputDialog, this replaces the given input type with the cap-characters
            // flag alone before autoComplete ORs its flag in.
            editText.setInputType(4096);
        }

        // Enable auto-complete if requested
        if (autoComplete) {
            int currentInputType = editText.getInputType();
            int autoCompleteFlag = 0x10000; // InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
            editText.setInputType(currentInputType | autoCompleteFlag);
        }

        // Configure and display the dialog
        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(this.activity);

        alertBuilder.setTitle(title);
        alertBuilder.setPositiveButton((CharSequence) positiveConfig.getFirst(), null);
        alertBuilder.setNegativeButton((CharSequence) negativeConfig.getFirst(), null);

        if (neutralConfig != null) {
            alertBuilder.setNeutralButton((CharSequence) neutralConfig.getFirst(), null);
        }
        alertBuilder.setView(dialogView);

        AlertDialog dialog = alertBuilder.create();

        // Attach callback listeners for dialog actions
        dialog.setOnShowListener(new SingleInputShowListener(this, dialog, neutralConfig,
                negativeConfig, editText, onConfirm, validator, validationCallback, trackEvents,
                focusOnShow, positiveConfig, payload, onCancel));

        InputDialogUtils.showResized(dialog);
        this.dialog = dialog;
    }
}
