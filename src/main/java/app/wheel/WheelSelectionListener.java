/*
 * Dialog button listener whose id picks the action. Ids 0 and 1 open the wheel customize screen
 * with the list in payload, through the holder's activity-result launcher. Any other id asks an
 * AlarmScheduler to request the exact-alarm permission for a MainActivity. owner and payload must
 * have the types each branch casts them to.
 */
package app.wheel;

import com.alnevex.myluckyapp.analytics.Analytics;

import androidx.activity.result.ActivityResultLauncher;

import android.content.DialogInterface;
import android.content.Intent;

import app.navigation.WheelCustomizeIntents;

import app.notifications.AlarmScheduler;

import app.wheel.holder.WheelHolder;

import com.alnevex.myluckyapp.MainActivity;
import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.alnevex.myluckyapp.wheel.customize.WheelCustomizeActivity;

import java.util.ArrayList;
import java.util.List;

public final class WheelSelectionListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object owner;
    public final Object payload;

    public WheelSelectionListener(Object owner, int id, Object payload) {
        this.id = id;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.id){
            case 0: {
                Analytics.logEvent("wheel_customize_current_list_click");
                dialog.dismiss();
                WheelHolder wheelHolder = (WheelHolder) this.owner;
                // Only this branch clears pendingSelection; the resume branch below leaves it as
                // it was.
                wheelHolder.pendingSelection = null;
                int defaultIndex = WheelCustomizeActivity.defaultIndex;
                Intent intent = WheelCustomizeIntents.newIntent(wheelHolder.activity, (List) this.payload);
                ((ActivityResultLauncher) wheelHolder.launcher).launch(intent);
                return;
            }
            case 1: {
                Analytics.logEvent("wheel_customize_resume_last_list_click");
                dialog.dismiss();
                WheelHolder wheelHolder2 = (WheelHolder) this.owner;
                ActivityResultLauncher launcher = (ActivityResultLauncher) wheelHolder2.launcher;
                int defaultIndex = WheelCustomizeActivity.defaultIndex;
                // payload must be an ArrayList here, while branch 0 accepts any List.
                launcher.launch(WheelCustomizeIntents.newIntent(wheelHolder2.activity, (ArrayList) this.payload));
                return;
            }
            default: {
                Analytics.logEvent("dialog_request_alarm_permission_positive_click");
                dialog.dismiss();
                ((AlarmScheduler) this.owner).requestExactAlarmPermission((MainActivity) this.payload);
                return;
            }
        }
    }
}
