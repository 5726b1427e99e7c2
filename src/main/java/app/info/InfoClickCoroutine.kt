package app.info

import android.view.View
import app.infolist.tasks.ResultsAdapterFactory
import items.ResultRow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A tap on an info-list row run on the list screen (WheelClickHandler case 7): the row's result
 * dialog, as for the other item rows. [view] and [completion] are unused.
 */
class InfoClickCoroutine(
    private val row: ResultRow,
    @Suppress("UNUSED_PARAMETER") view: View,
    private val adapter: ResultsAdapterFactory,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.holder.showResultDialog(row.result, "list_item_" + row.analyticsName)
    }
}
