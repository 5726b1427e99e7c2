/*
 * Handles the positive button of two dialogs, chosen by kind. Kind 0 confirms deleting a wheel
 * preset. It launches a PresetDeletion coroutine on the WheelDB scope and reports the entity, plus
 * a copy with an empty name, to the WheelActionLambda. It then closes both the confirmation and
 * the edit dialog it was opened from. Any other kind logs a profile event, closes the dialog and
 * asks MainActivity to request notification permission using the given scheduler and checker.
 */
package app.dialogs;

import app.wheel.spin.WheelActionLambda;

import kotlin.jvm.internal.Intrinsics;

import com.alnevex.myluckyapp.analytics.Analytics;

import com.alnevex.myluckyapp.wheel.data.WheelDB;

import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;

import storage.PresetDeletion;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.notifications.AlarmScheduler;

import app.notifications.NotificationPermissionChecker;

import com.alnevex.myluckyapp.MainActivity;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                Analytics.logEvent("wheel_preset_edit_deleted");
                WheelDB wheelDB = ((WheelPresetController) this.first).preferences;
                WheelDbEntity wheelDbEntity = (WheelDbEntity) this.second;
                String name = wheelDbEntity.name;
                Intrinsics.checkNotNullParameter(name, "name");
                PresetDeletion deletion = new PresetDeletion(wheelDB, name, null);
                // The deletion is launched and not awaited, so the callback and the dismissals
                // below run before the row is actually removed.
                BuildersKt.launch(wheelDB.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, deletion);
                // The callback receives this copy with an empty name as the new entity, while the
                // original keeps the name that was deleted.
                WheelDbEntity clearedEntity = WheelDbEntity.copy(wheelDbEntity, "", null, 2);
                ((WheelActionLambda) this.third).invoke(wheelDbEntity, clearedEntity);
                dialogInterface.dismiss();
                ((DialogInterface) this.fourth).dismiss();
                return;
            default:
                // first is a String placed inside the event name; for example, "setup" gives
                // dialog_profile_setup_positive_click.
                Analytics.logEvent("dialog_profile_" + ((String) this.first) + "_positive_click");
                dialogInterface.dismiss();
                ((MainActivity) this.second).requestNotificationPermission((AlarmScheduler) this.third, (NotificationPermissionChecker) this.fourth);
                return;
        }
    }

    public DialogClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
