/*
 * Logs an analytics event each time the notification permission dialog is shown, keeping no state
 * and doing nothing else.
 */
package app.provider;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.content.DialogInterface;

public final class NotificationDialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Analytics.logEvent("dialog_request_notification_permission");
    }
}
