/*
 * Schedules the daily next-roll broadcast with AlarmManager and manages the exact-alarm
 * permission. scheduleNextRoll turns a TimeOfDay into the next matching moment and cancels any
 * pending alarm for the same PendingIntent. It then sets a new alarm, exact when
 * canScheduleExactAlarms allows it and inexact otherwise. requestExactAlarmPermission opens the
 * system settings screen for exact alarms when the permission is missing, and records in
 * SharedPreferences that it asked.
 */
package app.notifications;

import kotlin.Unit;

import kotlin.Result;


import com.alnevex.myluckyapp.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;


import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.alnevex.myluckyapp.components.nextroll.NextRollAlarmReceiver;
import kotlin.ResultKt;

import java.util.Calendar;
import java.util.Locale;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import app.helper.AppUtils;

import kotlin.text.StringsKt;

import app.time.TimeOfDay;

public final class AlarmScheduler {
    public final AlarmManager alarmManager;
    public final Context context;
    public final SharedPreferences preferences;

    public AlarmScheduler(Context context, SharedPreferences sharedPreferences, AlarmManager alarmManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.preferences = sharedPreferences;
        this.alarmManager = alarmManager;
    }

    /**
     * Before API 31 there is no exact-alarm permission to check, so it reports true.
     */
    public final boolean canScheduleExactAlarms() {
        return Build.VERSION.SDK_INT >= 31 ? this.alarmManager.canScheduleExactAlarms() : true;
    }

    /**
     * Returns true only when the settings screen was launched. It returns false when exact alarms
     * are already allowed, which includes every API level below 31.
     */
    public final boolean requestExactAlarmPermission(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (canScheduleExactAlarms()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 31 && !canScheduleExactAlarms()) {
            Analytics.logEvent("alarm_permission_requested");
            SharedPreferences sharedPreferences = this.preferences;
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            editorEdit.putBoolean("alarm_permission_requested", true);
            editorEdit.apply();
            Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
            // The package: URI points the settings screen at this app's own entry.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

    public final void scheduleNextRoll(TimeOfDay pair) {
        int updateFlag;
        PendingIntent broadcast;
        Object cancelResult;
        Object scheduleResult;
        Unit kotlinUnit = Unit.INSTANCE;
        AlarmManager alarmManager = this.alarmManager;
        Intrinsics.checkNotNullParameter(pair, "hourMinute");
        Calendar calendar = Calendar.getInstance();
        // The current hour and minute are read before the calendar is moved, to decide below
        // whether the target time has already passed today.
        int currentHour = calendar.get(11);
        int currentMinute = calendar.get(12);
        int hour = pair.hour;
        calendar.set(11, hour);
        int minute = pair.minute;
        calendar.set(12, minute);
        int alarmType = 0;
        // Seconds and milliseconds (fields 13 and 14) are zeroed so the alarm lands exactly on the
        // chosen minute.
        calendar.set(13, 0);
        calendar.set(14, 0);
        // The chosen time is not later than now, so the roll goes to tomorrow
        if (currentHour > hour || (currentHour == hour && currentMinute >= minute)) {
            // Field 6 is DAY_OF_YEAR, and add rolls over the month and year. At 21:30, a request
            // for 08:00 or for 21:30 fires tomorrow; a request for 21:31 stays today.
            calendar.add(6, 1);
        }
        ComponentLogger.debug(this, "Schedule next roll %s", AppUtils.formatCalendar(calendar, "yyyy-MM-dd HH:mm:ss"));
        // The explicit intent and fixed request code are the same on every call. Android treats
        // them as the same PendingIntent, which is what lets cancel remove the previously
        // scheduled roll.
        Intent intent = new Intent(this.context, (Class<?>) NextRollAlarmReceiver.class);
        Context context = this.context;
        int sdkInt = Build.VERSION.SDK_INT;
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        // The manufacturer is trimmed and lowercased with Locale.ROOT, so a value such as "
        // Samsung " still matches.
        String lowerCase = StringsKt.trim(manufacturer).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Samsung devices at API 23 or lower get a different update flag. Every device also has
        // 67108864 added to the flags by OR.
        if ("samsung".equals(lowerCase) && sdkInt <= 23) {
            updateFlag = 134217728;
        } else {
            updateFlag = 268435456;
        }
        broadcast = PendingIntent.getBroadcast(context, 100152, intent, updateFlag | 67108864);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        try {
            // A failed cancel is only logged, and scheduling goes ahead anyway.
            alarmManager.cancel(broadcast);
            cancelResult = kotlinUnit;
        } catch (Throwable throwable) {
            cancelResult = ResultKt.createFailure(throwable);
        }
        if (!(cancelResult instanceof Result.Failure) && !StringsKt.isBlank("")) {
            ComponentLogger.info(this, "");
        }
        Throwable cancelError = cancelResult instanceof Result.Failure ? ((Result.Failure) cancelResult).exception : null;
        if (cancelError != null) {
            ComponentLogger.error(this, cancelError);
        }
        try {
            // Permission is checked again here, so a permission revoked since the last call takes
            // the inexact path.
            if (canScheduleExactAlarms()) {
                ComponentLogger.debug(this, "Set exact alarm");
                // Both paths use alarm type 0 with the absolute wall-clock milliseconds taken from
                // the calendar.
                alarmManager.setExactAndAllowWhileIdle(alarmType, calendar.getTimeInMillis(), broadcast);
            } else {
                ComponentLogger.debug(this, "Set inexact alarm");
                alarmManager.setAndAllowWhileIdle(alarmType, calendar.getTimeInMillis(), broadcast);
            }
            scheduleResult = kotlinUnit;
        } catch (Throwable throwable) {
            scheduleResult = ResultKt.createFailure(throwable);
        }
        if (!(scheduleResult instanceof Result.Failure) && !StringsKt.isBlank("")) {
            ComponentLogger.info(this, "");
        }
        Throwable scheduleError = scheduleResult instanceof Result.Failure ? ((Result.Failure) scheduleResult).exception : null;
        if (scheduleError != null) {
            ComponentLogger.error(this, scheduleError);
        }
        // Fall back to an inexact alarm when scheduling failed
        if (scheduleResult instanceof Result.Failure) {
            ComponentLogger.debug(this, "Set inexact alarm");
            // This retry sits outside any try block, so a second failure here propagates to the
            // caller.
            alarmManager.setAndAllowWhileIdle(0, calendar.getTimeInMillis(), broadcast);
        }
    }
}
