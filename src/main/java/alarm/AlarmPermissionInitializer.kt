package alarm

import android.app.Activity

/** The lazy lookup of the service registered under [name] (kind 1: from the application). */
class AlarmPermissionInitializer<T>(
    private val activity: Activity,
    private val kind: Int,
    private val name: String,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = activity.applicationContext.getSystemService(name) as T
}
