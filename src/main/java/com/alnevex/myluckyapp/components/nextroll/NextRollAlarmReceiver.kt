/*
 * Handles two kinds of broadcast. An exact-alarm permission change is only reported to analytics.
 * Any other intent builds a silent next-roll notification, but only if a date of birth is stored,
 * and posts it only if posting is allowed. In every case the handler then schedules the following
 * roll from the saved notification time, so the alarm chain continues even when no notification is
 * shown. Collaborators come from system service lookups on the application-level context, keyed by
 * class name.
 */
package com.alnevex.myluckyapp.components.nextroll

import app.notifications.AlarmScheduler
import app.notifications.NotificationPermissionChecker
import app.notifications.NotificationTimePreference
import com.alnevex.myluckyapp.analytics.Analytics
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.log.format.ComponentLogger
import util.UiUtils

class NextRollAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED) {
            Analytics.logEvent("alarm_permission_granted")
        } else {
            val notificationPermissionChecker = (if (context is Application) context else context.applicationContext)
                .getSystemService(NotificationPermissionChecker::class.java.name) as NotificationPermissionChecker
            // Without a stored date of birth, nothing is built or posted, but the rescheduling
            // below still runs.
            if (!notificationPermissionChecker.settings.hasDateOfBirth()) {
                ComponentLogger.info(notificationPermissionChecker, "Skip notifying")
            } else {
                // Tapping the notification opens MainActivity with the boolean extra e_n set to
                // true.
                val openAppIntent = Intent(context, MainActivity::class.java).putExtra("e_n", true)
                // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent
                // has its extras replaced rather than being duplicated. FLAG_IMMUTABLE stops other
                // apps from altering the wrapped intent.
                val contentPendingIntent = PendingIntent.getActivity(context, 0, openAppIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val notification = NotificationCompat.Builder(context, "myluckyapp")
                    .setAutoCancel(true)
                    .setSilent(true)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_status_24dp)
                    .setTicker(context.getString(R.string.next_roll_notification_content_title))
                    .setContentTitle(UiUtils.nextRollTitle(context))
                    .setContentText(context.getString(R.string.next_roll_notification_content_title))
                    .setContentIntent(contentPendingIntent)
                    .build()
                // The notification is built before this check, but it is posted under id 1 only
                // when the check passes.
                if (notificationPermissionChecker.canPostNotifications()) {
                    notificationPermissionChecker.fallbackChecker.notify(1, notification)
                }
            }
        }
        val alarmScheduler = (if (context is Application) context else context.applicationContext)
            .getSystemService(AlarmScheduler::class.java.name) as AlarmScheduler
        val notificationTimePreference = (if (context is Application) context else context.applicationContext)
            .getSystemService(NotificationTimePreference::class.java.name) as NotificationTimePreference
        // This runs for every intent, including the permission-change broadcast. Failures are
        // logged rather than thrown.
        runCatching {
            alarmScheduler.scheduleNextRoll(notificationTimePreference.timePreference.value)
        }.onSuccess {
            if ("".isNotBlank()) {
                ComponentLogger.debug(this, "")
            }
        }.onFailure { ComponentLogger.error(this, it) }
    }
}
