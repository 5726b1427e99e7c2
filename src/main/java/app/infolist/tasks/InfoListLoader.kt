/*
 * Loads info-list results for a normalized text query and hands them to the activity. Services are
 * fetched from the application context, and a calculator is built for the given time. A dictionary
 * handler found for the query then resolves the results inside async. The results are stored on
 * the activity before setupResults runs. InfoListLoader wraps the function as a suspend block that
 * takes a scope.
 */
package app.infolist.tasks

import app.calendar.CalendarSource
import com.alnevex.myluckyapp.components.config.ConfigManager
import com.alnevex.myluckyapp.dictionary.DictionaryHandlerProvider
import app.calculator.DailyLuckCalculator
import app.profile.ProfileManager
import dates.CalendarUtils
import com.alnevex.myluckyapp.info.list.InfoListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.Calendar

/**
 * Resolves the info list for the trimmed, upper-cased text and shows it in the activity.
 */
suspend fun CoroutineScope.loadInfoList(
    activity: InfoListActivity,
    time: Long,
    text: String,
    key: String,
) {
    val lookup = activity.applicationContext.getSystemService(
        DictionaryHandlerProvider::class.java.name,
    ) as DictionaryHandlerProvider
    val config = activity.applicationContext.getSystemService(
        ConfigManager::class.java.name,
    ) as ConfigManager
    val calendar: Calendar = CalendarUtils.fromMillis(time)
    val profiles = activity.applicationContext.getSystemService(
        ProfileManager::class.java.name,
    ) as ProfileManager
    val calculator = DailyLuckCalculator(
        profiles = profiles,
        source = CalendarSource(calendar, 1)
    )
    // Leading and trailing spaces are removed and the text is upper-cased before lookup. The same
    // query string is later passed to setupResults.
    val query = text.trim().uppercase()

    val handler = async {
        val handler = lookup.find(activity, query)
        handler.resolve(activity, calculator, config.showRating.value)
    }
    // await suspends until the handler resolves, so results are set before setupResults reads
    // them.
    activity.results = handler.await()
    activity.setupResults(key, query)
}

/** [loadInfoList] as the block `UiUtils.runAsync` runs in the activity's scope. */
class InfoListLoader(
    private val activity: InfoListActivity,
    private val time: Long,
    private val text: String,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadInfoList(activity, time, text, key)
}
