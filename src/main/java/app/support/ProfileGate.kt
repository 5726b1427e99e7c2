package app.support

import app.action.ProfileRequiredAction
import app.profile.ProfileManager

/**
 * The profile gate of the home screen: parts that need a date of birth ask [profileManager] and,
 * without one, show [action] (the profile prompt). [kind] is kept as given.
 */
class ProfileGate(
    @JvmField val profileManager: ProfileManager,
    @JvmField val kind: Int,
    @JvmField val action: ProfileRequiredAction,
) {
    /** True with a date of birth; otherwise shows the profile prompt and returns false. */
    fun check(): Boolean {
        if (profileManager.hasDateOfBirth()) return true
        action.show()
        return false
    }
}
