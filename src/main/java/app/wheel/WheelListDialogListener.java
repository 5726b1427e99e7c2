/*
 * Handles the buttons of the two dialogs that start a new wheel list. Id 0 closes the current
 * dialog and shows a single-choice dialog, whose OK button is handled by a second instance on the
 * default branch. That instance reads the checked row. Row 0 builds a numbers dialog with from and
 * to fields through the holder's WheelDialogController. Any other row opens the customize screen
 * with two empty items through the holder's launcher. Both instances share one WheelHolder and one
 * WheelCustomizeHandler.
 */
package app.wheel;

import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.analytics.Analytics;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.navigation.WheelCustomizeIntents;

import app.remoteconfig.RemoteConfigManager;

import app.wheel.dialog.WheelCustomizeShowListener;
import app.wheel.dialog.WheelCustomizeSimpleShowListener;
import app.wheel.dialog.WheelDialogController;

import app.wheel.holder.WheelHolder;


import app.wheel.spin.WheelCustomizeHandler;

import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.alnevex.myluckyapp.wheel.customize.WheelCustomizeActivity;
import app.wheel.dialog.InputDialogUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WheelListDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final WheelHolder controller;
    public final WheelCustomizeHandler dialogState;

    public WheelListDialogListener(WheelHolder controller, WheelCustomizeHandler dialogState, int id){
        this.id = id;
        this.controller = controller;
        this.dialogState = dialogState;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WheelCustomizeHandler dialogState = this.dialogState;
        WheelHolder wheelHolder = this.controller;
        switch (id){
            case 0: {
                Analytics.logEvent("wheel_customize_new_list_click");
                dialog.dismiss();
                // dismissCurrent is called before the new dialog is created and stored in
                // wheelHolder.dialog.
                wheelHolder.dismissCurrent();
                // Row order matters: index 0 must stay the preset numbers entry, because the OK
                // handler treats checked position 0 as numbers and every other position as custom.
                String[] its = {wheelHolder.activity.getString(R.string.preset_numbers_title), wheelHolder.activity.getString(R.string.wheel_new_list_custom)};
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder((Context) wheelHolder.activity);
                builder.setTitle(R.string.wheel_new_list_title);
                CharSequence[] items = (CharSequence[]) its;
                // No row is preselected and no item listener is set; the choice is read from the
                // list view only when OK is pressed.
                builder.setSingleChoiceItems(items, -1, null);
                // The OK listener reuses this holder and handler, and id 1 sends it to the default
                // branch.
                builder.setPositiveButton(android.R.string.ok, new WheelListDialogListener(wheelHolder, dialogState, 1));
                Dialog listDialog = builder.create();
                listDialog.show();
                wheelHolder.dialog = listDialog;
                return;
            }
            default: {
                dialog.dismiss();
                // Cleared before the choice is read, whichever row was picked.
                wheelHolder.pendingSelection = null;
                // If no row was chosen this is -1 (ListView.INVALID_POSITION), which takes the
                // custom-list branch. The cast relies on the dialog being built by
                // MaterialAlertDialogBuilder, as in the id 0 branch.
                int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                WheelActivity activity = wheelHolder.activity;
                if (checkedItemPosition == 0) {
                    Analytics.logEvent("wheel_customize_new_numbers_click");
                    wheelHolder.dismissCurrent();
                    // The upper bound given to RangeLabelFunction is the remote config flow's
                    // current value, read as a Number.
                    int countTo = ((Number) wheelHolder.viewModel.getRemoteConfig().remoteConfigFlow.getValue()).intValue();
                    // Resolving the Lazy creates the controller on first use; its kind then picks
                    // which dialog layout is built below.
                    WheelDialogController dialogController = (WheelDialogController) ((Lazy) wheelHolder.dialogController).getValue();
                    // Both fields start empty: the first value fills the from field and the second
                    // fills the to field.
                    Pair initialValues = new Pair("", "");
                    Object maxText = initialValues.getSecond();
                    Object minText = initialValues.getFirst();
                    String title = activity.getString(R.string.wheel_numbers_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String firstHintText = activity.getString(R.string.wheel_numbers_from);
                    String secondHintText = activity.getString(R.string.wheel_numbers_to);
                    Pair hints = new Pair(firstHintText, secondHintText);
                    Object firstHint = hints.getFirst();
                    boolean cancelKeyboard = wheelHolder.remoteConfig.shouldCancelKeyboardFirst();
                    RangeLabelFunction rangeListener = new RangeLabelFunction(countTo, wheelHolder);
                    String btnTitle = activity.getString(R.string.wheel_numbers_create);
                    Intrinsics.checkNotNullExpressionValue(btnTitle, "getString(...)");
                    FieldActionFunction customizeAction = new FieldActionFunction(0, dialogState);
                    // Titles and actions travel together in Pairs; only the titles go to the
                    // builder, and the whole Pairs go to the show listener.
                    Pair positiveButton = new Pair(btnTitle, customizeAction);
                    Object positiveText = positiveButton.getFirst();
                    String cancelTitle = activity.getString(android.R.string.cancel);
                    Intrinsics.checkNotNullExpressionValue(cancelTitle, "getString(...)");
                    ResultMapper cancelAction = new ResultMapper(0);
                    // This cancel action is separate from the input-check ResultMapper that each
                    // branch below creates with its own selector.
                    Pair negativeButton = new Pair(cancelTitle, cancelAction);
                    Object negativeText = negativeButton.getFirst();
                    // Kind 0 builds material input layouts with clear-text icons and separate
                    // hints. Any other kind uses plain fields with the same two hints.
                    switch (dialogController.kind) {
                        case 0: {
                            ResultMapper inputCheck = new ResultMapper(22);
                            // The controller's previous dialog is dismissed before the new one is
                            // built, and the new one is stored in dialogController.dialog only
                            // after showResized.
                            dialogController.dismissDialog();
                            WheelActivity owner = dialogController.activity;
                            View view = LayoutInflater.from(owner).inflate(R.layout.dialog_numbers_input, null, false);
                            TextInputLayout firstLayout = (TextInputLayout) view.findViewById(R.id.numbers_from_layout);
                            TextInputEditText firstInput = (TextInputEditText) view.findViewById(R.id.numbers_from);
                            firstInput.setText((CharSequence) minText);
                            // Input type 2 is InputType.TYPE_CLASS_NUMBER, which brings up a
                            // numeric keyboard.
                            firstInput.setInputType(2);
                            firstInput.setHint((CharSequence) firstHint);
                            TextInputLayout secondLayout = (TextInputLayout) view.findViewById(R.id.numbers_to_layout);
                            TextInputEditText secondInput = (TextInputEditText) view.findViewById(R.id.numbers_to);
                            secondInput.setText((CharSequence) maxText);
                            secondInput.setInputType(2);
                            secondInput.setHint((CharSequence) hints.getSecond());
                            firstLayout.setCounterEnabled(false);
                            secondLayout.setCounterEnabled(false);
                            firstLayout.setEndIconMode(2);
                            // The drawable replaces the default icon of end-icon mode 2,
                            // TextInputLayout.END_ICON_CLEAR_TEXT.
                            firstLayout.setEndIconDrawable(R.drawable.ic_clear_24);
                            secondLayout.setEndIconMode(2);
                            secondLayout.setEndIconDrawable(R.drawable.ic_clear_24);
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(owner);
                            builder.setTitle(title);
                            // Both buttons get null listeners here. Their actions reach the show
                            // listener through the Pairs, along with the dialog, fields, input
                            // check and range listener.
                            builder.setPositiveButton((CharSequence) positiveText, null);
                            builder.setNegativeButton((CharSequence) negativeText, null);
                            builder.setView(view);
                            AlertDialog numbersDialog = builder.create();
                            numbersDialog.setOnShowListener(new WheelCustomizeShowListener(dialogController, numbersDialog, negativeButton,
                                    firstLayout, secondLayout, firstInput, secondInput, inputCheck, rangeListener, cancelKeyboard,
                                    positiveButton));
                            InputDialogUtils.showResized(numbersDialog);
                            dialogController.dialog = numbersDialog;
                            break;
                        }
                        default: {
                            // Uses a different ResultMapper selector from kind 0 and passes no
                            // TextInputLayouts, because this layout has only plain EditText
                            // fields.
                            ResultMapper inputCheck = new ResultMapper(23);
                            dialogController.dismissDialog();
                            WheelActivity owner = dialogController.activity;
                            View view = LayoutInflater.from(owner).inflate(R.layout.dialog_numbers_text_view, null, false);
                            EditText firstInput = (EditText) view.findViewById(R.id.numbers_from);
                            firstInput.setText((CharSequence) minText);
                            firstInput.setInputType(2);
                            CharSequence hint = (CharSequence) firstHint;
                            firstInput.setHint(hint);
                            EditText secondInput = (EditText) view.findViewById(R.id.numbers_to);
                            secondInput.setText((CharSequence) maxText);
                            secondInput.setInputType(2);
                            secondInput.setHint((CharSequence) hints.getSecond());
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(owner);
                            builder.setTitle(title);
                            builder.setPositiveButton((CharSequence) positiveText, null);
                            builder.setNegativeButton((CharSequence) negativeText, null);
                            builder.setView(view);
                            AlertDialog numbersDialog = builder.create();
                            numbersDialog.setOnShowListener(new WheelCustomizeSimpleShowListener(dialogController, numbersDialog,
                                    negativeButton, firstInput, secondInput, inputCheck, rangeListener, cancelKeyboard,
                                    positiveButton));
                            // Shown and stored the same way as in kind 0.
                            InputDialogUtils.showResized(numbersDialog);
                            dialogController.dialog = numbersDialog;
                            break;
                        }
                    }
                } else {
                    Analytics.logEvent("wheel_customize_new_custom_click");
                    int defaultIndex = WheelCustomizeActivity.defaultIndex;
                    // The custom list starts with two empty entries. The holder's untyped launcher
                    // field is cast to ActivityResultLauncher, so it must hold one.
                    Intent intent = WheelCustomizeIntents.newIntent(activity, CollectionsKt.listOf(new String[]{"", ""}));
                    ((ActivityResultLauncher) wheelHolder.launcher).launch(intent);
                }
                return;
            }
        }
    }
}
