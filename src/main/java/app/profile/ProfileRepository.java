/*
 * Stores the user profile in SharedPreferences under profile_name, profile_dob and profile_gender.
 * It reads the profile back either once through loadProfile or as a Flow that combines observed
 * values of the three keys into UserProfile objects. Both read paths use the same defaults: an
 * empty name, -1 for no birth date and gender id 0.
 */
package app.profile;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.helper.AppUtils;

import app.lookup.IdLookup;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.regex.Pattern;

public final class ProfileRepository implements ProfileManager {
    public final SharedPreferences preferences;

    static {
        Intrinsics.checkNotNullExpressionValue(Pattern.compile(""), "compile(...)");
    }

    public ProfileRepository(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    public final UserProfile loadProfile() {
        String str;
        SharedPreferences sharedPreferences = this.preferences;
        Calendar calendar = UserProfile.DEFAULT_DOB;
        String string = sharedPreferences.getString("profile_name", "");
        // A null result from getString is treated as an empty name.
        if (string != null) {
            str = StringsKt.trim(string).toString();
            if (str == null) {
                str = "";
            }
        } else {
            str = "";
        }
        // -1 marks a missing birth date, and UserProfile then falls back to its default date.
        long dobTimeInMillis = sharedPreferences.getLong("profile_dob", -1L);
        IdLookup idLookup = GenderOption.LOOKUP;
        int genderId = sharedPreferences.getInt("profile_gender", 0);
        idLookup.getClass();
        GenderOption genderOptionFromId = IdLookup.fromId(genderId);
        return new UserProfile(str, dobTimeInMillis, genderOptionFromId);
    }

    /**
     * Checks only that the key exists, not what value it holds.
     */
    public final boolean hasDateOfBirth() {
        return this.preferences.contains("profile_dob");
    }

    public final Flow profileFlow() {
        SharedPreferences sharedPreferences = this.preferences;
        Flow nameFlow = AppUtils.observeStringOrDefault(sharedPreferences, "profile_name", "");
        Flow dobFlow = AppUtils.observeLong(sharedPreferences, "profile_dob", -1L);
        IdLookup idLookup = GenderOption.LOOKUP;
        return FlowKt.combine(nameFlow, dobFlow, AppUtils.observeInt(sharedPreferences, "profile_gender", 0), new ProfileLoadSuspend(4, null));
    }

    public final void saveDateOfBirth(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "");
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        // Fields 13 and 14 are Calendar.SECOND and Calendar.MILLISECOND; zeroing them keeps the
        // stored time on a whole minute. The caller's calendar is changed in place.
        calendar.set(13, 0);
        calendar.set(14, 0);
        editorEdit.putLong("profile_dob", calendar.getTimeInMillis());
        editorEdit.commit();
    }
}
