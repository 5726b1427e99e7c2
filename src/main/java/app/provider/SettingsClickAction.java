/*
 * Routes settings-screen clicks by `kind`. Kind 0 asks the lazily created AlarmScheduler to
 * request the exact-alarm permission. Kinds 1 to 3 log an event and open the name, date-of-birth
 * or gender editor on the activity's ProfileSetupController. Any other kind takes a Boolean and
 * opens the date-of-birth editor only when it is true. Kinds 1 to 3 and the default read
 * `profileSetup` at click time, so it must be assigned before any such click.
 */
package app.provider;

import com.alnevex.myluckyapp.analytics.Analytics;
import app.notifications.AlarmScheduler;
import app.profile.ProfileSetupController;
import com.alnevex.myluckyapp.SettingActivity;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class SettingsClickAction implements Function1 {
    public final int kind;
    public final SettingActivity activity;

    public SettingsClickAction(SettingActivity settingActivity, int i) {
        this.kind = i;
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SettingActivity settingActivity = this.activity;
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                int i = SettingActivity.NO_FLAGS;
                // Only this branch checks the clicked view; a null view makes the Kotlin helper
                // throw before the scheduler is touched.
                Intrinsics.checkNotNullParameter(view, "it");
                ((AlarmScheduler) ((Lazy) settingActivity.getAlarmScheduler()).getValue()).requestExactAlarmPermission(settingActivity);
                return unit;
            case 1:
                View view2 = (View) obj;
                int i2 = SettingActivity.NO_FLAGS;
                Analytics.logEvent("setting_name");
                // The same check repeats in each editor branch: an unassigned lateinit makes the
                // helper throw UninitializedPropertyAccessException after the analytics event is
                // already logged.
                ProfileSetupController profileSetupController = settingActivity.profileSetup;
                if (profileSetupController != null) {
                    profileSetupController.editName(false, null);
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profileSetup");
                    throw null;
                }
            case 2:
                View view3 = (View) obj;
                int i3 = SettingActivity.NO_FLAGS;
                Analytics.logEvent("setting_dob");
                ProfileSetupController profileSetupController2 = settingActivity.profileSetup;
                if (profileSetupController2 != null) {
                    profileSetupController2.editDob(null);
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profileSetup");
                    throw null;
                }
            case 3:
                View view4 = (View) obj;
                int i4 = SettingActivity.NO_FLAGS;
                Analytics.logEvent("setting_gender");
                ProfileSetupController profileSetupController3 = settingActivity.profileSetup;
                if (profileSetupController3 != null) {
                    profileSetupController3.editGender(false, null);
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profileSetup");
                    throw null;
                }
            default:
                // The argument is unboxed, so it must be a non-null Boolean; true opens the
                // date-of-birth editor, while false does nothing and still returns Unit.
                if ((Boolean) obj) {
                    ProfileSetupController profileSetupController4 = settingActivity.profileSetup;
                    if (profileSetupController4 != null) {
                        profileSetupController4.editDob(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("profileSetup");
                        throw null;
                    }
                } else {
                    int i5 = SettingActivity.NO_FLAGS;
                }
                return unit;
        }
    }
}
