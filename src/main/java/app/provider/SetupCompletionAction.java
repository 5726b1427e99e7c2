/*
 * A no-argument callback that calls MainActivity.showErrorDialog with the stored AlarmScheduler,
 * the stored NotificationPermissionChecker and a label chosen by `kind`. Kind 0 passes
 * "setup_completed", and any other kind passes "completed". The label is the only thing that
 * differs between kinds.
 */
package app.provider;

import app.notifications.AlarmScheduler;
import app.notifications.NotificationPermissionChecker;
import com.alnevex.myluckyapp.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupCompletionAction implements Function0 {
    public final int kind;
    public final MainActivity activity;
    public final AlarmScheduler setupFlow;
    public final NotificationPermissionChecker setupTask;

    public SetupCompletionAction(MainActivity mainActivity, AlarmScheduler alarmScheduler, NotificationPermissionChecker notificationPermissionChecker, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.setupFlow = alarmScheduler;
        this.setupTask = notificationPermissionChecker;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        NotificationPermissionChecker notificationPermissionChecker = this.setupTask;
        AlarmScheduler alarmScheduler = this.setupFlow;
        // Only 0 is matched; every other value, negative ones included, takes the "completed"
        // label.
        switch (this.kind) {
            case 0:
                mainActivity.showErrorDialog(alarmScheduler, notificationPermissionChecker, "setup_completed");
                return unit;
            default:
                mainActivity.showErrorDialog(alarmScheduler, notificationPermissionChecker, "completed");
                return unit;
        }
    }
}
