package permission

import androidx.activity.result.ActivityResultCallback
import com.alnevex.myluckyapp.SettingActivity
import com.alnevex.myluckyapp.analytics.Analytics

/**
 * The notification-permission answer on Settings (kind 11): logged; once granted, the
 * notification settings open as the tap on the row asked.
 */
class PermissionCallback(private val kind: Int, private val activity: SettingActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        Analytics.logEvent(if (result) "setting_notification_permission_granted" else "setting_notification_permission_denied")
        if (result) activity.openNotificationSettings()
    }
}
