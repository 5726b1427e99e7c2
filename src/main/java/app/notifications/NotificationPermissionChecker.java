/*
 * Answers whether the app may post notifications. From API 33 it checks the POST_NOTIFICATIONS
 * runtime permission, and below that it asks NotificationManagerCompat whether notifications are
 * enabled.
 */
package app.notifications;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

import app.profile.ProfileManager;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.os.Build;

public final class NotificationPermissionChecker {
    public final NotificationManagerCompat fallbackChecker;
    public final Context context;
    public final ProfileManager settings;

    public NotificationPermissionChecker(Context context, NotificationManagerCompat notificationStatus, ProfileManager profileManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.fallbackChecker = notificationStatus;
        this.settings = profileManager;
    }

    public final boolean canPostNotifications() {
        // A result of 0 from checkSelfPermission means PERMISSION_GRANTED. On API 33 and above,
        // only the permission decides the result; fallbackChecker is not consulted.
        return Build.VERSION.SDK_INT >= 33 ? ContextCompat.checkSelfPermission(this.context, "android.permission.POST_NOTIFICATIONS") == 0 : this.fallbackChecker.areNotificationsEnabled();
    }
}
