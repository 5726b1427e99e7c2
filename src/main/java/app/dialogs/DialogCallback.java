/*
 * Runs several UI callbacks that each take one argument, all through one Function1, with kind
 * choosing the case and first, second and third cast to suit it. Kind 0 handles the delete action
 * of the preset edit dialog. It hides the keyboard and dismisses any dialog the
 * WheelPresetController still holds. It then shows a confirmation whose OK button runs
 * DialogClickListener kind 0, and stores that new dialog back on the controller. Kind 1 maps a
 * clicked menu holder's item to a MenuAction and runs its handler only if the ClickValidator
 * accepts the action key. Kind 2 checks a picked birth date. Kinds 3 and above log a negative
 * click and pass the AlertDialog to the second function of a Pair.
 */
package app.dialogs;

import com.alnevex.myluckyapp.R;
import kotlin.Unit;

import kotlin.Pair;

import com.alnevex.myluckyapp.analytics.Analytics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.wheel.spin.WheelActionLambda;

import app.wheel.dialog.WheelDialogController;

import app.profile.ProfileSetupController;

import app.profile.UserProfile;

import app.helper.AppUtils;

import app.color.ColorHolder;

import app.holder.BaseHolder;

import androidx.appcompat.app.AlertDialog;


import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import clicks.ClickValidator;

import menu.Item;

import menu.MenuAction;

import keyboard.KeyboardUtils;

import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import java.util.Calendar;

public final class DialogCallback implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    @Override
    public final Object invoke(Object input) {
        Unit kotlinUnit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                DialogInterface dialogInterface = (DialogInterface) input;
                Intrinsics.checkNotNullParameter(dialogInterface, "it");
                WheelPresetController wheelPresetController = (WheelPresetController) this.first;
                // Only a Dialog exposes a window, so other DialogInterface implementations skip
                // hiding the keyboard.
                if (dialogInterface instanceof Dialog) {
                    Window window = ((Dialog) dialogInterface).getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            KeyboardUtils.hideKeyboard(decorView);
                        }
                    }
                }
                // Dismissing the controller's previous dialog first keeps one tracked dialog in
                // the shared field. The field is cleared here and then set again once the
                // confirmation is shown, so other callbacks never see a dismissed dialog stored
                // there.
                AlertDialog previousDialog = wheelPresetController.dialog;
                if (previousDialog != null) {
                    previousDialog.dismiss();
                }
                WheelPresetController wheelPresetController2 = (WheelPresetController) this.first;
                wheelPresetController2.dialog = null;
                Context context = wheelPresetController2.activity;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle(R.string.preset_delete_title);
                // The edit dialog (dialogInterface) is handed to the OK listener so it can close
                // both the confirmation and the edit dialog after deleting.
                builder.setPositiveButton(context.getString(android.R.string.ok), new DialogClickListener((WheelPresetController) this.first, (WheelDbEntity) this.second, (WheelActionLambda) this.third, dialogInterface, 0));
                // Cancel only dismisses the confirmation and leaves the edit dialog open.
                builder.setNegativeButton(android.R.string.cancel, new DismissClickListener(0));
                // The preset's name is the message under the title, so the dialog says what OK
                // deletes.
                builder.setMessage(((WheelDbEntity) this.second).name);
                AlertDialog dialog = builder.create();
                dialog.show();
                ((WheelPresetController) this.first).dialog = dialog;
                return kotlinUnit;
            case 1:
                View view = (View) input;
                Intrinsics.checkNotNullParameter(view, "it");
                // The holder's data is read when the click happens, so a holder that has been
                // rebound reports its current item.
                Item item = ((BaseHolder) this.second).data;
                MenuAction action = (MenuAction) ((Function1) this.first).invoke(item);
                // A null action from the mapping function means the item has no action, and the
                // click is ignored.
                if (action == null) {
                    return kotlinUnit;
                }
                String key = action.getKey();
                // The validator receives the action key. A rejected key ends the click without
                // running the handler, and so does a null handler.
                if (((ClickValidator) this.third).accept(key)) {
                    Function2 handler = action.getHandler();
                    if (handler != null) {
                        Context context2 = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        handler.invoke(context2, action);
                    }
                    return kotlinUnit;
                }
                return kotlinUnit;
            case 2:
                Calendar calendar = (Calendar) input;
                Intrinsics.checkNotNullParameter(calendar, "selected");
                // Calendar.after compares full instants. For example, picking tomorrow logs the
                // invalid event, passes the profile_dob_invalid string with the ColorHolder to
                // AppUtils, and reports false to the callback without saving anything.
                if (calendar.after(Calendar.getInstance())) {
                    Analytics.logEvent("dialog_profile_dob_invalid");
                    AppUtils.Companion.attachDefaultListener(((ProfileSetupController) this.first).colorHolder, R.string.profile_dob_invalid);
                    // second may be null. When it is present, it receives whether the date was
                    // accepted.
                    Function1 function1 = (Function1) this.second;
                    if (function1 != null) {
                        function1.invoke(Boolean.FALSE);
                    }
                    return kotlinUnit;
                }
                Analytics.logEvent("dialog_profile_dob_entered");
                ((ProfileSetupController) this.first).setDateTime(calendar, ((UserProfile) this.third).dob.get(11), ((UserProfile) this.third).dob.get(12));
                Function1 function12 = (Function1) this.second;
                if (function12 != null) {
                    function12.invoke(Boolean.TRUE);
                }
                return kotlinUnit;
            case 3:
                Button button = (Button) input;
                Intrinsics.checkNotNullParameter(button, "it");
                WheelDialogController wheelDialogController = (WheelDialogController) this.first;
                // The getClass() call works as a null check on the controller before it is used as
                // the logging tag.
                wheelDialogController.getClass();
                ComponentLogger.debug(wheelDialogController, "%s negative click", "wheel_customize_new_numbers");
                Analytics.logEvent("dialog_wheel_customize_new_numbers_negative_click");
                ((Function1) ((Pair) this.second).getSecond()).invoke((AlertDialog) this.third);
                return kotlinUnit;
            // Performs the same steps as kind 3, with the same log and analytics event.
            default:
                Button button2 = (Button) input;
                Intrinsics.checkNotNullParameter(button2, "it");
                WheelDialogController wheelDialogController2 = (WheelDialogController) this.first;
                wheelDialogController2.getClass();
                ComponentLogger.debug(wheelDialogController2, "%s negative click", "wheel_customize_new_numbers");
                Analytics.logEvent("dialog_wheel_customize_new_numbers_negative_click");
                ((Function1) ((Pair) this.second).getSecond()).invoke((AlertDialog) this.third);
                return kotlinUnit;
        }
    }

    public DialogCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
