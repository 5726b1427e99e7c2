package app.notifications

import android.content.SharedPreferences
import app.horoscope.LuckKind
import app.main.MainController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The steps of the home list's flow (transformLatest blocks). Kind 0 (target SettingsHolder):
 * preferences → the hidden luck kinds. Kind 3 (target MainController): hidden kinds → the list.
 * [continuation] is unused.
 */
@Suppress("UNCHECKED_CAST")
class WheelSuspendLambda(
    private val kind: Int,
    private val continuation: Continuation<*>?,
    private val target: Any,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val preferences = value as SharedPreferences
                collector.emit(MainController.hiddenLucks(preferences.getStringSet("hide", emptySet()).orEmpty()))
            }
            else -> collector.emit((target as MainController).load(value as Set<LuckKind>))
        }
    }
}
