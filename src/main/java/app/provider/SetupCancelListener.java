/*
 * When the dialog is cancelled (for example by a back press or an outside tap), calls
 * MainActivity.requestNotificationPermission with the AlarmScheduler and
 * NotificationPermissionChecker given at construction. Cancelling therefore still leads into that
 * request with the same two objects.
 */
package app.provider;

import app.notifications.AlarmScheduler;
import app.notifications.NotificationPermissionChecker;
import com.alnevex.myluckyapp.MainActivity;

import android.content.DialogInterface;

public final class SetupCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;
    public final AlarmScheduler setupFlow;
    public final NotificationPermissionChecker setupTask;

    public SetupCancelListener(MainActivity mainActivity, AlarmScheduler alarmScheduler, NotificationPermissionChecker notificationPermissionChecker) {
        this.activity = mainActivity;
        this.setupFlow = alarmScheduler;
        this.setupTask = notificationPermissionChecker;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.requestNotificationPermission(this.setupFlow, this.setupTask);
    }
}
