package app.notifications;

import compat.NotificationStatus;

import app.collections.Intrinsics;

import app.profile.ProfileManager;

import permissions.PermissionChecks;

import android.content.Context;
import android.os.Build;

public final class NotificationPermissionChecker {
    public final NotificationStatus fallbackChecker;
    public final Context context;
    public final ProfileManager settings;

    public NotificationPermissionChecker(Context context, NotificationStatus notificationStatus, ProfileManager profileManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.fallbackChecker = notificationStatus;
        this.settings = profileManager;
    }

    public final boolean canPostNotifications() {
        // From API 33 posting needs the runtime POST_NOTIFICATIONS permission (0 is
        // PERMISSION_GRANTED). Older versions lack that permission, so the notifications-enabled
        // status decides.
        return Build.VERSION.SDK_INT >= 33 ? PermissionChecks.checkSelfPermission(this.context, "android.permission.POST_NOTIFICATIONS") == 0 : this.fallbackChecker.areEnabled();
    }
}
