package history

import app.measurement.bridge.PickerHost
import app.prefs.HiddenLucksStore
import app.restart.EdgeToEdgeActivity
import com.alnevex.myluckyapp.components.favourites.FavouritesManager

/**
 * The "past day" feature of the home screen: the date card of the list and the menu item open
 * [handler]'s date picker (no future days), and the picked day opens HistoryActivity
 * (ActionHandler kind 7).
 */
class HistoryDatePicker(
    @JvmField val activity: EdgeToEdgeActivity,
    private val lucksStore: HiddenLucksStore,
    private val favourites: FavouritesManager,
) {
    /** Material date picker host; the tag names its analytics event. */
    @JvmField
    val handler = PickerHost(activity, "history_date", 1)

    /** A past day has something to show: a luck section that is not hidden, or a favourite. */
    fun isActive(): Boolean =
        lucksStore.processor.buildLuckList(lucksStore.hiddenLucks).isNotEmpty() ||
            !favourites.preferences.getStringSet("fav", emptySet()).isNullOrEmpty()

    fun isAvailable(): Boolean = isActive()
}
