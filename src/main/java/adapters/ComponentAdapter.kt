package adapters

import app.cards.PastDayCard
import app.cards.SearchCard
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
        is HistoryDatePicker -> if (target.isAvailable()) PastDayCard(WheelActionLambda(18, LookupContext(target, null))) else null
        else -> SearchCard(WheelActionLambda(6, LookupContext(target, null)))
    }
}
