/*
 * Handles a positive-button click for more than one dialog. Kind 0 logs an event, dismisses the
 * dialog, then launches the notification permission request through MainActivity's launcher. Any
 * other kind except 1 logs an event and a line built from the PickerHost's source name, then
 * dismisses.
 */
package app.provider;

import com.alnevex.myluckyapp.analytics.Analytics;
import app.measurement.bridge.PickerHost;
import androidx.activity.result.ActivityResultLauncher;
import com.alnevex.myluckyapp.MainActivity;
import com.alnevex.myluckyapp.log.format.ComponentLogger;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

/**
 * One listener serves several dialogs. `kind` picks the branch, and `target` must match that
 * branch's cast: 0 needs MainActivity, any other value but 1 needs PickerHost.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Analytics.logEvent("dialog_request_notification_permission_positive_click");
                // The dialog is dismissed before the launch, so it is already gone if the launcher
                // is unassigned and the code below throws.
                dialogInterface.dismiss();
                ActivityResultLauncher activityResultLauncher = ((MainActivity) obj).permissionLauncher;
                // A null launcher means the lateinit property was never set; the Kotlin helper
                // throws UninitializedPropertyAccessException, so `throw null` is never reached.
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
                    throw null;
                }
            case 1:
                // Kind 1 (a Facebook DeviceAuthDialog lambda, nothing builds it) is in
                // DeviceAuthClickCopy.
                break;
            default:
                PickerHost pickerHost = (PickerHost) obj;
                // `source` is cast to String and spliced into both the event name and the log
                // line; for example, a source of "wake" gives the event
                // "dialog_wake_vanilla_positive_click".
                Analytics.logEvent("dialog_" + ((String) pickerHost.source) + "_vanilla_positive_click");
                ComponentLogger.log(pickerHost, "%s vanilla time picker dialog skip", (String) pickerHost.source);
                dialogInterface.dismiss();
                return;
        }
    }
}
