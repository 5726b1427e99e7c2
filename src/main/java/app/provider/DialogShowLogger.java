/*
 * Runs when a dialog is first shown: it logs an analytics event whose name depends on kind and,
 * for the alarm-permission dialog, records in shared preferences that the request was made.
 */
package app.provider;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.measurement.bridge.PickerHost;

import app.notifications.AlarmScheduler;

/**
 * The type of value depends on kind: AlarmScheduler for 0, a String for 1, a PickerHost otherwise. Any
 * other type throws ClassCastException.
 */
public final class DialogShowLogger implements DialogInterface.OnShowListener {
    public final Object value;

    public DialogShowLogger(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public final int kind;

    @Override
    public final void onShow(DialogInterface dialog) {
        Object target = this.value;
        switch (this.kind) {
            case 0: {
                Analytics.logEvent("dialog_request_alarm_permission");
                // apply() writes alarm_permission_requested asynchronously, so the flag is visible
                // in memory at once but may reach disk later.
                SharedPreferences.Editor editor = ((AlarmScheduler) target).preferences.edit();
                editor.putBoolean("alarm_permission_requested", true);
                editor.apply();
                return;
            }
            case 1: {
                // The event name is dialog_profile_ followed by the given string; a null string
                // makes concat throw NullPointerException.
                Analytics.logEvent("dialog_profile_".concat((String) target));
                return;
            }
            case 2: {
                // Kind 2 and the default branch build the same name: dialog_, the picker's source,
                // then _vanilla, so a source of history gives dialog_history_vanilla.
                Analytics.logEvent("dialog_" + (String) ((PickerHost) target).source + "_vanilla");
                return;
            }
            default: {
                Analytics.logEvent("dialog_" + (String) ((PickerHost) target).source + "_vanilla");
                return;
            }
        }
    }
}
