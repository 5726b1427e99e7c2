/*
 * Logs that a profile dialog was shown and sets profile_requested to true in the manager's
 * preferences; kind only picks the event name, setup for 0 and complete for anything else.
 */
package app.provider;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.profile.ProfileManager;
import app.profile.ProfileRepository;

public final class PrefsShowListener implements DialogInterface.OnShowListener {
    public final ProfileManager holder;

    public PrefsShowListener(ProfileManager manager, int kind) {
        this.kind = kind;
        this.holder = manager;
    }

    public final int kind;

    @Override
    public final void onShow(DialogInterface dialog) {
        ProfileManager manager = this.holder;
        switch (this.kind) {
            case 0: {
                Analytics.logEvent("dialog_profile_setup");
                // The ProfileManager must really be a ProfileRepository or this cast throws
                // ClassCastException. commit() writes synchronously on the calling thread, unlike
                // apply().
                SharedPreferences.Editor editor = ((ProfileRepository) manager).preferences.edit();
                editor.putBoolean("profile_requested", true);
                editor.commit();
                return;
            }
            default: {
                Analytics.logEvent("dialog_profile_complete");
                SharedPreferences.Editor editor = ((ProfileRepository) manager).preferences.edit();
                editor.putBoolean("profile_requested", true);
                editor.commit();
                return;
            }
        }
    }
}
