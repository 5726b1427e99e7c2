/*
 * Handles the result of one of three profile dialogs, chosen by variant. Variant 0 saves an
 * entered name, 1 checks and saves a time of birth, and any other value maps a chosen gender label
 * to a GenderOption and saves it. Each path writes through the owner's ProfileManager, which must
 * be a ProfileRepository for the casts to succeed, and reports success or failure to the optional
 * onResult. Writes use commit, so the value is stored before onResult runs.
 */
package app.profile;

import com.alnevex.myluckyapp.R;
import kotlin.jvm.internal.Intrinsics;


import app.restart.EdgeToEdgeActivity;

import app.color.ColorHolder;

import app.helper.AppUtils;

import com.alnevex.myluckyapp.analytics.Analytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Calendar;
import java.util.Locale;

public final class ProfileDialogListener implements Function2 {
    public final int variant;
    public final Function1 onResult;
    public final ProfileSetupController owner;

    public ProfileDialogListener(ProfileSetupController profileSetupController, Function1 function1, int variant) {
        this.variant = variant;
        this.owner = profileSetupController;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Function1 function1 = this.onResult;
        switch (this.variant) {
            case 0:
                DialogInterface dialogInterface = (DialogInterface) obj;
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                Intrinsics.checkNotNullParameter(str, "text");
                dialogInterface.dismiss();
                Analytics.logEvent("profile_name_entered");
                ProfileManager profileManager = this.owner.profileManager;
                // Locale.ROOT keeps the stored name independent of the device language and its
                // locale-specific case rules.
                String upperCase = str.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                SharedPreferences.Editor nameEditor = ((ProfileRepository) profileManager).preferences.edit();
                nameEditor.putString("profile_name", upperCase);
                // commit writes synchronously, so anything onResult triggers can read the new
                // name; its boolean result is ignored.
                nameEditor.commit();
                if (function1 != null) {
                    function1.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                Integer hour = (Integer) obj;
                int hourValue = hour;
                Integer minute = (Integer) obj2;
                int minuteValue = minute;
                ProfileSetupController controller = this.owner;
                // The stored birth date is cloned because, when no date is stored, the profile's
                // dob is the shared UserProfile.DEFAULT_DOB, and setting fields on it directly
                // would change it for every profile.
                Calendar calendar = (Calendar) ((ProfileRepository) controller.profileManager).loadProfile().dob.clone();
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the chosen
                // time of day is applied to the birth date.
                calendar.set(11, hourValue);
                calendar.set(12, minuteValue);
                // A birth moment later than now is rejected: a message is shown, nothing is saved
                // and onResult receives false. This path dismisses no dialog.
                if (calendar.after(Calendar.getInstance())) {
                    Analytics.logEvent("dialog_profile_tob_invalid");
                    AppUtils.Companion.attachDefaultListener(controller.host, R.string.profile_tob_invalid);
                    if (function1 != null) {
                        function1.invoke(Boolean.FALSE);
                    }
                } else {
                    Analytics.logEvent("dialog_profile_tob_entered");
                    controller.saveTimeOfDay(null, hour, minute);
                    if (function1 != null) {
                        function1.invoke(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            default:
                DialogInterface genderDialog = (DialogInterface) obj;
                final StateFlow dialogScope = (StateFlow) obj2;
                Intrinsics.checkNotNullParameter(genderDialog, "");
                Intrinsics.checkNotNullParameter(dialogScope, "itemFlow");
                String selected = (String) dialogScope.getValue();
                ProfileSetupController setupController = this.owner;
                Context context = setupController.activity;
                GenderOption genderOption = GenderOption.MALE;
                String maleLabel = context.getString(R.string.gender_male);
                Intrinsics.checkNotNullExpressionValue(maleLabel, "getString(...)");
                Locale locale = Locale.ROOT;
                String maleUpper = maleLabel.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(maleUpper, "toUpperCase(...)");
                // Labels are compared in upper case with Locale.ROOT, in the order male, female,
                // other. A selection that matches none of them, including null, is stored as
                // UNKNOWN.
                if (!Intrinsics.areEqual(selected, maleUpper)) {
                    genderOption = GenderOption.FEMALE;
                    Context activityContext = setupController.activity;
                    String femaleLabel = activityContext.getString(R.string.gender_female);
                    Intrinsics.checkNotNullExpressionValue(femaleLabel, "getString(...)");
                    String femaleUpper = femaleLabel.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(femaleUpper, "toUpperCase(...)");
                    if (!Intrinsics.areEqual(selected, femaleUpper)) {
                        genderOption = GenderOption.NON_BINARY;
                        String otherLabel = activityContext.getString(R.string.gender_other);
                        Intrinsics.checkNotNullExpressionValue(otherLabel, "getString(...)");
                        String otherUpper = otherLabel.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(otherUpper, "toUpperCase(...)");
                        if (!Intrinsics.areEqual(selected, otherUpper)) {
                            genderOption = GenderOption.UNKNOWN;
                        }
                    }
                }
                Analytics.logEvent("profile_gender_entered");
                SharedPreferences.Editor genderEditor = ((ProfileRepository) setupController.profileManager).preferences.edit();
                // The option's id is stored rather than its label, so the saved value does not
                // depend on the display language.
                genderEditor.putInt("profile_gender", genderOption.id);
                genderEditor.commit();
                if (function1 != null) {
                    function1.invoke(Boolean.TRUE);
                }
                // Here onResult runs before the dialog is dismissed, the reverse of the order on
                // the name path.
                genderDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
