package app.main

import android.content.Context
import ads.AdViewCache
import ads.AdViewFactory
import app.cards.LuckCard
import app.cards.RatingCard
import app.cards.OverallRatingCard
import app.cards.SectionHeader
import app.horoscope.LuckKind
import app.lookup.FavouriteItemFactory
import app.prefs.HiddenLucksStore
import app.profile.ProfileManager
import app.result.ResultSource
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.components.config.ConfigManager
import com.alnevex.myluckyapp.components.favourites.FavouritesManager
import com.alnevex.myluckyapp.dictionary.DictionaryHandlerProvider
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import components.ScreenComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The home list: the cards of the screen parts ([componentsProvider]: the date card and the
 * search card), the favourite searches, then the luck sections of [lucksStore] minus the hidden
 * ones, each card loaded for the day by [luckCalculator], and last the inline ad card. [flow] holds
 * the last list built.
 */
class MainController(
    @JvmField val activity: MainActivity,
    @JvmField val profileManager: ProfileManager,
    @JvmField val favourites: FavouritesManager,
    @JvmField val adViewProvider: AdViewCache,
    @JvmField val luckCalculator: LuckCalculator,
    @JvmField val lucksStore: HiddenLucksStore,
    @JvmField val dictionary: DictionaryHandlerProvider,
    @JvmField val configManager: ConfigManager,
    private val componentsProvider: () -> Any?,
) {
    val flow = MutableStateFlow<List<Any>>(emptyList())

    /** The inline ad card; its one AdView is made on first show and kept across rebuilds. */
    private val adCard = AdViewFactory(0L, adViewProvider)

    /** Builds the list with the luck kinds in [hidden] left out. */
    suspend fun load(hidden: Set<LuckKind>): List<Any> {
        @Suppress("UNCHECKED_CAST")
        val components = componentsProvider() as List<ScreenComponent>
        val list = buildLuckList(activity, luckCalculator, lucksStore, hidden, favourites, dictionary, components, configManager.showRating.value) +
            adCard.load(activity, luckCalculator, false)!!
        flow.value = list
        return list
    }

    companion object {
        /** The hidden luck kinds stored under "hide" (unknown names count as NONE). */
        fun hiddenLucks(names: Set<String>): Set<LuckKind> = names.map { name ->
            runCatching { LuckKind.valueOf(name.uppercase(Locale.ROOT)) }.getOrDefault(LuckKind.NONE)
        }.toSet()

        /** The list shared by the home screen and the past-day screen; cards keep no rating without [showRating]. */
        suspend fun buildLuckList(
            context: Context,
            calculator: LuckCalculator,
            lucksStore: HiddenLucksStore,
            hidden: Set<LuckKind>,
            favourites: FavouritesManager,
            dictionary: DictionaryHandlerProvider,
            components: List<ScreenComponent>,
            showRating: Boolean,
        ): List<Any> = withContext(Dispatchers.Default) {
            val items = ArrayList<Any>()
            components.mapNotNullTo(items) { it.card() }
            val saved = favourites.preferences.getStringSet("fav", emptySet()).orEmpty().sorted()
            if (saved.isNotEmpty()) {
                items.add(SectionHeader(context.getString(R.string.favourites)))
                for (query in saved) {
                    items.add(FavouriteItemFactory(dictionary.find(context, query), query).createItem(context, calculator, false))
                }
            }
            for (entry in lucksStore.processor.buildLuckList(hidden)) {
                when (entry) {
                    is ResultSource -> entry.load(context, calculator, false)?.let { items.add(it) }
                    else -> items.add(entry!!)
                }
            }
            if (!showRating) items.replaceAll { withoutRating(it) }
            items
        }

        /** [item] with -1 for its rating, which the list shows as no rating. */
        private fun withoutRating(item: Any): Any = when (item) {
            is LuckCard -> LuckCard(item.analyticName, item.title, item.content, item.date, -1, item.icon, item.refreshed, item.onClick, item.id)
            is RatingCard -> RatingCard(item.title, item.date, item.message, item.dateText, item.icon, -1, item.color, item.notificationId, item.onClick)
            is OverallRatingCard -> OverallRatingCard(item.title, item.date, -1, item.onClick)
            else -> item
        }
    }
}
