package app.infolist.tasks

import app.calendar.CalendarSource
import app.calculator.DailyLuckCalculator
import app.profile.ProfileManager
import app.horoscope.LuckKind
import dates.CalendarUtils
import com.alnevex.myluckyapp.info.list.InfoListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the info list of the activity's section and shows it; finishes the activity when it has no section.
 */
suspend fun CoroutineScope.openInfoList(
    bootstrap: LuckKind,
    activity: InfoListActivity,
    time: Long,
    text: String,
    key: String,
) {
    // Without a section the activity is closed and nothing is loaded.
    val section = bootstrap.sectionFor(activity) ?: run {
        activity.finish()
        return
    }
    val calendar = CalendarUtils.fromMillis(time)
    val profiles = activity.applicationContext.getSystemService(
        ProfileManager::class.java.name,
    ) as ProfileManager
    val calculator = DailyLuckCalculator(
        profiles = profiles,
        source = CalendarSource(calendar, 1)
    )

    val result = async {
        // Always loads with the flag set to true, whatever the config holds.
        section.fetch(activity, calculator, true)
    }.await()
    activity.results = result
    // Passes the raw text unchanged.
    activity.setupResults(text, key)
}

/** [openInfoList] as the block `UiUtils.runAsync` runs in the activity's scope. */
class InfoListOpener(
    private val bootstrap: LuckKind,
    private val activity: InfoListActivity,
    private val time: Long,
    private val text: String,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.openInfoList(bootstrap, activity, time, text, key)
}
