/*
 * Static wrappers around Android calls for notification channels, broadcast receiver registration
 * and job constraints. The four registration methods all make the same call, registerReceiver with
 * flags 4, whatever their names. createAppChannel and createOfflineChannel build channels with the
 * fixed IDs myluckyapp and offline_notification_channel, and getOfflineChannel reads the latter
 * back from a NotificationManager.
 */
package app.notifications;

import android.content.BroadcastReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;

public abstract class NotificationChannelHelper {
    public static void registerStateReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The registerReceiver overload that takes flags exists from API 26, so callers must
        // already be on that level.
        context.registerReceiver(receiver, filter, 4);
    }

    public static NotificationChannel createAppChannel(String channelName) {
        // Only the visible name varies; the ID and importance are fixed, so repeated calls
        // describe the same channel.
        return new NotificationChannel("myluckyapp", channelName, 4);
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // Returns null if no channel with that ID has been created yet.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void noOp() {
    }

    public static void registerReceiverFlagged(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerReceiverFlaggedCopy(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerReceiverNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        // This setter and setRequiresBatteryNotLow return the builder, which is ignored here
        // because the builder passed in is changed in place.
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }
}
