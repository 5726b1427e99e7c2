/*
 * Builds the luck list for a past day. items watches the "hide" key of the hidden-lucks
 * preferences and, on each value, hands the hidden kinds, the fixed calculator, favourites,
 * dictionary, the dialog components and the rating switch to MainController.buildLuckList.
 */
package modules

import app.main.MainController
import app.prefs.HiddenLucksStore
import app.profile.ProfileManager
import app.restart.EdgeToEdgeActivity
import com.alnevex.myluckyapp.components.config.ConfigManager
import com.alnevex.myluckyapp.components.favourites.FavouritesManager
import com.alnevex.myluckyapp.dictionary.DictionaryHandlerProvider
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import com.alnevex.myluckyapp.util.prefs.observeKey
import components.ScreenComponent
import dialogs.DialogsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import presenter.HistoryPresenter

/**
 * The home list's twin for a past day: [calculator] is fixed on that day; [items] rebuilds the
 * list whenever the hidden luck kinds change.
 */
class HistoryModule(
    @JvmField val activity: EdgeToEdgeActivity,
    @JvmField val profileManager: ProfileManager,
    @JvmField val favourites: FavouritesManager,
    @JvmField val presenter: HistoryPresenter,
    @JvmField val calculator: LuckCalculator,
    @JvmField val lucksStore: HiddenLucksStore,
    @JvmField val dictionary: DictionaryHandlerProvider,
    @JvmField val config: ConfigManager,
    private val componentsProvider: DialogsHelper,
) {
    /**
     * mapLatest cancels a build still running when a newer value of the key arrives, so only the
     * latest hidden set reaches collectors. That operator is the reason for the opt-in.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val items: Flow<List<Any>> = lucksStore.prefs.observeKey("hide").mapLatest { names ->
        @Suppress("UNCHECKED_CAST")
        val components = componentsProvider() as List<ScreenComponent>
        // componentsProvider is called again on every rebuild. config.showRating is read only
        // here, so a change to it alone does not refresh the list until the hide key emits again.
        MainController.buildLuckList(activity, calculator, lucksStore, MainController.hiddenLucks(names), favourites, dictionary, components, config.showRating.value)
    }
}
