package adapters

import app.cache.CacheKey
import app.cache.CacheMeta
import app.lookup.LookupContext
import app.wheel.spin.WheelActionLambda
import components.ScreenComponent
import history.HistoryDatePicker

/**
 * Puts a home-screen part into the list: the past-day picker gives the date card (shown while
 * the picker is available), the dictionary search the search card.
 */
class ComponentAdapter(private val target: Any) : ScreenComponent {
    override fun card(): Any? = when (target) {
        is HistoryDatePicker -> if (target.isAvailable()) CacheMeta(WheelActionLambda(18, LookupContext(target, null))) else null
        else -> CacheKey(WheelActionLambda(6, LookupContext(target, null)))
    }
}
