package app.lookup

import app.rating.DictionaryManager
import com.alnevex.myluckyapp.info.list.InfoListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Looks up the trimmed, upper-cased term and opens the info list with the
 * match's results on the main thread.
 */
class DictionaryLaunchJob(
    private val args: DictionaryManager,
    private val term: String
) {

    suspend fun run() {
        val setup = args
        val query = term.trim().uppercase(Locale.ROOT)
        val match = setup.finder.find(setup.activity, query)
        val luck = match.resolve(setup.activity, setup.calculator, false)
        val res = match.label(setup.activity, setup.calculator)
        val intent = InfoListActivity.createIntent(
            setup.activity,
            "dictionary_$res",
            setup.calculator.timestamp(),
            match.describe(setup.activity)
                ?: query,
            if (!match.showsSearchText()) ""
            else query,
            luck
        )
        // The lookups above run in the caller's context. Only startActivity and closing the
        // progress dialog switch to the main thread.
        withContext(Dispatchers.Main) {
            setup.activity.startActivity(intent)
            setup.dismissProgress()
        }
    }
}
