package app.rating

import android.content.Context
import app.remoteconfig.RemoteConfigManager
import app.wheel.dialog.InputDialogController
import app.widget.SearchProgress
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.dictionary.DictionaryHandlerProvider
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import kotlinx.coroutines.Job
import views.ViewVisibility

/**
 * The dictionary search of the main list (MainActivity's `dictionaryManager`). Its card
 * (WheelActionLambda case 6) asks for a text; OK (case 5) shows the progress dialog in
 * [searchProgress] and runs a DictionaryLaunchJob as [job], which opens the result list.
 */
class DictionaryManager(
    @JvmField val activity: MainActivity,
    @JvmField val context: Context,
    @JvmField val calculator: LuckCalculator,
    @JvmField val finder: DictionaryHandlerProvider,
    @JvmField val remoteConfig: RemoteConfigManager,
) {
    /** The progress dialog of the running search. */
    @JvmField
    val searchProgress = SearchProgress(activity)

    @JvmField
    val inputDialog = InputDialogController(activity, "dictionary_search", if (ViewVisibility.enabled) 1 else 0)

    /** The running search. */
    @JvmField
    var job: Job? = null

    /** Closes the progress dialog. */
    fun dismissProgress() {
        searchProgress.dialog?.dismiss()
        searchProgress.dialog = null
    }

    /** Stops a running search and closes its progress dialog. */
    fun cancelSearch() {
        job?.cancel()
        job = null
        dismissProgress()
    }

    fun dispose() {
        cancelSearch()
        inputDialog.dismissDialog()
    }
}
