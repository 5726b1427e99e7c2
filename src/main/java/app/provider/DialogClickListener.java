/*
 * Handles the positive button of the two profile dialogs. Each click dismisses the dialog, logs an
 * analytics event, then gives the activity's profileSetup controller a callback wrapping a
 * SetupCompletionAction built from the same activity, AlarmScheduler and
 * NotificationPermissionChecker. Kind 0 starts setup; any other kind completes it.
 */
package app.provider;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.content.DialogInterface;

import com.alnevex.myluckyapp.MainActivity;

import app.wheel.spin.WheelClickHandler;
import app.profile.ProfileStepAction;
import app.notifications.AlarmScheduler;
import app.notifications.NotificationPermissionChecker;
import app.profile.ProfileSetupController;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final AlarmScheduler preferences;
    public final NotificationPermissionChecker profile;

    public DialogClickListener(MainActivity activity, AlarmScheduler preferences, NotificationPermissionChecker profile, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.preferences = preferences;
        this.profile = profile;
    }

    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NotificationPermissionChecker profile = this.profile;
        AlarmScheduler preferences = this.preferences;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                dialog.dismiss();
                Analytics.logEvent("dialog_profile_setup_positive_click");
                ProfileSetupController controller = activity.profileSetup;
                // profileSetup must be set on the activity before a click arrives; if it is still
                // null this throws the uninitialized-property exception, after the dialog has
                // already been dismissed and the event logged.
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("profileSetup");
                    throw null;
                }
                SetupCompletionAction action = new SetupCompletionAction(activity, preferences, profile, 0);
                // The action is not run here; it is wrapped with the controller and 13 in a
                // WheelClickHandler and passed to startSetup instead of being invoked directly.
                controller.startSetup(new WheelClickHandler(controller, 13, action));
                return;
            }
            default: {
                dialog.dismiss();
                Analytics.logEvent("dialog_profile_complete_positive_click");
                ProfileSetupController controller = activity.profileSetup;
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("profileSetup");
                    throw null;
                }
                SetupCompletionAction action = new SetupCompletionAction(activity, preferences, profile, 1);
                // completeSetup gets true and a kind-0 ProfileStepAction around the action, where
                // the start path used a WheelClickHandler; the SetupCompletionAction here is built
                // with 1 rather than 0.
                controller.completeSetup(true, new ProfileStepAction(controller, action, 0));
                return;
            }
        }
    }
}
