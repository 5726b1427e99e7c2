/*
 * Exposes the notification_time SharedPreferences entry as a TimeOfDay through StoredPreference,
 * passing 800 as the default and ResultMapper kinds 2 and 3 as its converters.
 */
package app.notifications;

import android.content.SharedPreferences;

import app.wheel.ResultMapper;

import app.time.TimeOfDay;
import prefs.StoredPreference;

public final class NotificationTimePreference {
    public final StoredPreference<TimeOfDay> timePreference;

    public NotificationTimePreference(SharedPreferences sharedPreferences) {
        this.timePreference = new StoredPreference(sharedPreferences, "notification_time", 800, new ResultMapper(2), new ResultMapper(3));
    }
}
