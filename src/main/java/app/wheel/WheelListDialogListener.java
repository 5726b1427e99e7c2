package app.wheel;

import app.analytics.Analytics;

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

import app.wheel.model.WheelViewModel;

import app.wheel.spin.WheelCustomizeHandler;

import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.alnevex.myluckyapp.wheel.customize.WheelCustomizeActivity;
import com.google.android.gms.internal.measurement.T1;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * id 0 opens a chooser between a number range and a custom list. Any other id handles the OK press
 * on that chooser.
 */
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
                // The holder's current dialog is closed before the chooser replaces it.
                wheelHolder.closeDialog();
                String[] its = {((WheelActivity) wheelHolder.activity).getString(2131886564), ((WheelActivity) wheelHolder.activity).getString(2131886202)};
                L4.b_2 builder = new L4.b_2((Context) (WheelActivity) wheelHolder.activity);
                builder.y(2131886549);
                CharSequence[] items = (CharSequence[]) its;
                i.b_2 params = (i.b_2) builder.B;
                params.o = items;
                params.q = null;
                params.t = -1;
                params.s = true;
                // The OK button gets the id 1 listener, which reads the checked row.
                builder.w(android.R.string.ok, new WheelListDialogListener(wheelHolder, dialogState, 1));
                Dialog listDialog = builder.h();
                listDialog.show();
                // The chooser is stored on the holder as the dialog currently shown.
                wheelHolder.dialog = listDialog;
                return;
            }
            default: {
                dialog.dismiss();
                wheelHolder.pendingSelection = null;
                // The dialog must be the one built above. ListView returns -1 when nothing is
                // checked, so any value other than 0, including no choice, opens the custom
                // editor.
                int checkedItemPosition = ((i.e_2) dialog).E.f.getCheckedItemPosition();
                WheelActivity activity = (WheelActivity) wheelHolder.activity;
                if (checkedItemPosition == 0) {
                    Analytics.logEvent("wheel_customize_new_numbers_click");
                    wheelHolder.closeDialog();
                    int countTo = ((Number) ((WheelViewModel) wheelHolder.viewModel).settings.itemCount.getValue()).intValue();
                    WheelDialogController dialogController = (WheelDialogController) ((D6.k_2) wheelHolder.dialogController).getValue();
                    // Both range fields start empty, so the user types the bounds.
                    D6.g initialValues = new D6.g("", "");
                    Object maxText = initialValues.A;
                    Object minText = initialValues.z;
                    String title = activity.getString(2131886550);
                    S6.i_2.e(title, "getString(...)");
                    String firstHintText = activity.getString(2131886255);
                    String secondHintText = activity.getString(2131886912);
                    D6.g hints = new D6.g(firstHintText, secondHintText);
                    Object firstHint = hints.z;
                    boolean cancelKeyboard = ((RemoteConfigManager) wheelHolder.remoteConfig).shouldCancelKeyboardFirst();
                    // The range listener is given the configured item count from the settings.
                    NumberRangeListener rangeListener = new NumberRangeListener(countTo, wheelHolder);
                    String btnTitle = activity.getString(2131886199);
                    S6.i_2.e(btnTitle, "getString(...)");
                    CustomizeAction customizeAction = new CustomizeAction(0, dialogState);
                    D6.g positiveButton = new D6.g(btnTitle, customizeAction);
                    Object positiveText = positiveButton.z;
                    String cancelTitle = activity.getString(android.R.string.cancel);
                    S6.i_2.e(cancelTitle, "getString(...)");
                    DialogAction cancelAction = new DialogAction(0);
                    D6.g negativeButton = new D6.g(cancelTitle, cancelAction);
                    Object negativeText = negativeButton.z;
                    // Kind 0 builds material input layouts with clear-text icons and separate
                    // hints. Any other kind uses plain fields that both show the first hint.
                    switch (dialogController.kind) {
                        case 0: {
                            DialogAction inputCheck = new DialogAction(22);
                            // Any dialog the controller already holds is closed before the new one
                            // is stored.
                            dialogController.closeDialog();
                            WheelActivity owner = dialogController.activity;
                            View view = LayoutInflater.from(owner).inflate(2131493023, null, false);
                            TextInputLayout firstLayout = (TextInputLayout) view.findViewById(2131296523);
                            TextInputEditText firstInput = (TextInputEditText) view.findViewById(2131296525);
                            firstInput.setText((CharSequence) minText);
                            // Input type 2 is TYPE_CLASS_NUMBER, so only digits can be entered.
                            firstInput.setInputType(2);
                            firstInput.setHint((CharSequence) firstHint);
                            TextInputLayout secondLayout = (TextInputLayout) view.findViewById(2131296524);
                            TextInputEditText secondInput = (TextInputEditText) view.findViewById(2131296526);
                            secondInput.setText((CharSequence) maxText);
                            secondInput.setInputType(2);
                            secondInput.setHint((CharSequence) hints.A);
                            firstLayout.setCounterEnabled(false);
                            secondLayout.setCounterEnabled(false);
                            // Mode 2 is END_ICON_CLEAR_TEXT.
                            firstLayout.setEndIconMode(2);
                            firstLayout.setEndIconDrawable(2131230850);
                            secondLayout.setEndIconMode(2);
                            secondLayout.setEndIconDrawable(2131230850);
                            L4.b_2 builder = new L4.b_2(owner);
                            i.b_2 params = (i.b_2) builder.B;
                            params.d = title;
                            // The positive button gets no listener here. Its action goes to the
                            // show listener along with the other button and both inputs.
                            builder.x((CharSequence) positiveText, null);
                            params.i = (CharSequence) negativeText;
                            params.j = null;
                            params.r = view;
                            i.e_2 numbersDialog = builder.h();
                            numbersDialog.setOnShowListener(new WheelCustomizeShowListener(dialogController, numbersDialog, negativeButton,
                                    firstLayout, secondLayout, firstInput, secondInput, inputCheck, rangeListener, cancelKeyboard,
                                    positiveButton));
                            T1.p(numbersDialog);
                            dialogController.dialog = numbersDialog;
                            break;
                        }
                        default: {
                            DialogAction inputCheck = new DialogAction(23);
                            // Any dialog the controller already holds is closed before the new one
                            // is stored.
                            dialogController.closeDialog();
                            WheelActivity owner = dialogController.activity;
                            View view = LayoutInflater.from(owner).inflate(2131493024, null, false);
                            EditText firstInput = (EditText) view.findViewById(2131296525);
                            firstInput.setText((CharSequence) minText);
                            firstInput.setInputType(2);
                            CharSequence hint = (CharSequence) firstHint;
                            firstInput.setHint(hint);
                            EditText secondInput = (EditText) view.findViewById(2131296526);
                            secondInput.setText((CharSequence) maxText);
                            secondInput.setInputType(2);
                            // Both plain fields use the first hint. The second hint is not shown
                            // in this layout.
                            secondInput.setHint(hint);
                            L4.b_2 builder = new L4.b_2(owner);
                            i.b_2 params = (i.b_2) builder.B;
                            params.d = title;
                            builder.x((CharSequence) positiveText, null);
                            params.i = (CharSequence) negativeText;
                            params.j = null;
                            params.r = view;
                            i.e_2 numbersDialog = builder.h();
                            numbersDialog.setOnShowListener(new WheelCustomizeSimpleShowListener(dialogController, numbersDialog,
                                    negativeButton, firstInput, secondInput, inputCheck, rangeListener, cancelKeyboard,
                                    positiveButton));
                            T1.p(numbersDialog);
                            dialogController.dialog = numbersDialog;
                            break;
                        }
                    }
                } else {
                    Analytics.logEvent("wheel_customize_new_custom_click");
                    int defaultIndex = WheelCustomizeActivity.defaultIndex;
                    // The editor opens seeded with two empty entries.
                    Intent intent = WheelCustomizeIntents.newIntent(activity, E6.l_2.B(new String[]{"", ""}));
                    ((androidx.activity.result.d_2) wheelHolder.launcher).a(intent);
                }
                return;
            }
        }
    }
}
