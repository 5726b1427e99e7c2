/*
 * Logs a cancellation analytics event when a dialog is cancelled; kind, fixed at construction,
 * chooses which of two event names is sent.
 */
package app.provider;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.content.DialogInterface;

public final class DialogCancelLogger implements DialogInterface.OnCancelListener {
    public final int kind;

    public DialogCancelLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                Analytics.logEvent("dialog_request_alarm_permission_cancelled");
                return;
            }
            // Every kind other than 0 logs the notification-permission event, so kind 1 and any
            // other value behave alike.
            default: {
                Analytics.logEvent("dialog_request_notification_permission_positive_cancelled");
                return;
            }
        }
    }
}
