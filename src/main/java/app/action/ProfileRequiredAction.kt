package app.action

import app.notifications.AlarmScheduler
import app.profile.ProfileManager
import com.alnevex.myluckyapp.MainActivity

/** Shows the "set up your profile" prompt of the home screen where a date of birth is needed. */
class ProfileRequiredAction(
    @JvmField val activity: MainActivity,
    @JvmField val profileManager: ProfileManager,
    @JvmField val scheduler: AlarmScheduler,
    @JvmField val kind: Int,
) {
    fun show() {
        activity.showNextRollDialog(profileManager, scheduler, activity.nextRollNotificationHandler)
    }
}
