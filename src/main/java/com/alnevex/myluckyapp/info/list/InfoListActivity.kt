/*
 * Shows a list of rated result items passed in through the launching intent, with a banner ad
 * below it and share and favourite actions in the toolbar menu. onCreate reads the extras and then
 * does one of three things: it finishes when there is nothing to show, it hands the work to an
 * async opener or loader task, or it calls setupResults directly. setupResults turns the first
 * result into an optional top row and the remaining results into typed row objects, then gives
 * them to an adapter. The menu depends on the action object that setupResults creates, and sharing
 * builds its text once from results and keeps it in shareText. Inset callbacks shift the toolbar
 * padding and the ad and list margins by the change in bar height.
 */
package com.alnevex.myluckyapp.info.list

import com.alnevex.myluckyapp.analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.restart.EdgeToEdgeActivity
import clicks.ClickEvents
import clicks.ColorClickEvents
import clicks.HoroscopeClickEvents
import clicks.NoClickEvents
import clicks.RuneClickEvents
import clicks.TarotClickEvents
import clicks.ZodiacClickEvents
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.astrology.color.ColorQuotesProvider
import com.alnevex.myluckyapp.astrology.color.ColorResources
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources
import com.alnevex.myluckyapp.astrology.rune.RuneResources
import app.icons.IconResources
import com.alnevex.myluckyapp.astrology.zodiac.ZodiacResources
import com.alnevex.myluckyapp.components.favourites.FavouritesManager
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.results.ResultActions
import androidx.appcompat.app.AlertDialog
import app.drawable.SectionRanges
import app.helper.AppUtils
import views.updateMargins
import views.updatePadding
import app.intent.BundleIntentUtils
import items.ClickableItem
import items.ClickableItemNoIcon
import items.ClickableResult
import items.DrawableItem
import items.DrawableResult
import items.HeaderResult
import items.LotteryResult
import items.PlainItem
import items.PlainResult
import items.ResultsDecoration
import com.alnevex.myluckyapp.log.format.ComponentLogger
import app.lottery.ElGordoGame
import app.lottery.Lotto649Game
import app.lottery.Lotto652Game
import app.lottery.Lotto655Game
import app.lottery.Lotto658Game
import app.lottery.Lotto660Game
import app.lottery.Lotto675Game
import app.lottery.Lotto690Game
import app.lottery.Lotto737Game
import app.lottery.Lotto745Game
import app.lottery.Lottery290Game
import app.lottery.Lottery531Game
import app.lottery.Lottery539Game
import app.lottery.Lottery549Game
import app.lottery.Lottery590Game
import app.lottery.Lottery595Game
import app.lottery.Lottery642Game
import app.lottery.Lottery645Game
import app.lottery.LottoUkGame
import app.lottery.MegaMillionsGame
import app.lottery.PowerballGame
import app.horoscope.LuckKind
import app.support.Holder
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import views.applyPadding
import views.updateInsets
import app.results.ResultItem
import app.results.ResultType
import support.EmptyHolder
import support.GameHolder
import support.RulesHolder
import app.infolist.tasks.InfoListLoader
import app.infolist.tasks.InfoListOpener
import app.infolist.tasks.ResultsAdapterFactory
import util.UiUtils
import views.hide
import views.show

class InfoListActivity : EdgeToEdgeActivity() {
    /**
     * Maps each result type to its click handler; any type missing from the map falls back to
     * NoClickEvents when rows are built.
     */
    private lateinit var clickEvents: Map<ResultType, @JvmSuppressWildcards ClickEvents>

    private lateinit var recyclerView: RecyclerView
    /**
     * Nullable so the lifecycle and inset callbacks can skip it safely, and so onDestroy can drop
     * it after destroying it.
     */
    private var adView: AdView? = null

    /**
     * Holds the Holder made in refresh, so onDestroy can dismiss the dialog it keeps in tertiary.
     */
    private var dialogHolder: Holder? = null

    /**
     * Assigned only in setupResults; onCreateOptionsMenu checks isInitialized before touching it,
     * so the menu stays empty until results are set up.
     */
    private lateinit var action: ResultActions
    /**
     * Share text is built on the first share and cached here, so later shares reuse the same
     * string.
     */
    private var shareText: String = ""
    private var analyticsName: String = ""

    /**
     * Stays null until setupResults builds the name from the analytics name and the first result's
     * title.
     */
    override var screenName: String? = null
    override val isEdgeToEdgeEnabled: Boolean = true

    override val requiresProfile: Boolean = true

    /**
     * Visible within the module; the first element is treated as the main result and the rest
     * become list rows.
     */
    internal var results: List<ResultItem> = emptyList()

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        setContentView(R.layout.activity_info_list)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setBackgroundColor(statusBarColor)
        setSupportActionBar(toolbar)

        adView = findViewById(R.id.ad_view)
        recyclerView = findViewById(R.id.recycler_view)

        // Add back arrow to toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title =
            intent.extras?.getCharSequence("EXTRA_TITLE") ?: ""

        clickEvents = mapOf(
            Pair(
                ResultType.TAROT_RESULT,
                TarotClickEvents(
                    applicationContext.getSystemService(
                        IconResources::class.java.name
                    ) as IconResources
                )
            ),
            Pair(
                ResultType.COLOR_RESULT,
                ColorClickEvents(
                    applicationContext.getSystemService(
                        ColorResources::class.java.name
                    ) as ColorResources,
                    applicationContext.getSystemService(
                        ColorQuotesProvider::class.java.name
                    ) as ColorQuotesProvider
                )
            ),
            Pair(
                ResultType.HOROSCOPE_RESULT,
                HoroscopeClickEvents(
                    applicationContext.getSystemService(
                        HoroscopeResources::class.java.name
                    ) as HoroscopeResources
                )
            ),
            Pair(
                ResultType.ZODIAC_RESULT,
                ZodiacClickEvents(
                    applicationContext.getSystemService(
                        ZodiacResources::class.java.name
                    ) as ZodiacResources
                )
            ),
            Pair(
                ResultType.RUNE_RESULT,
                RuneClickEvents(
                    applicationContext.getSystemService(
                        RuneResources::class.java.name
                    ) as RuneResources
                )
            )
        )

        // On API 34 and later the extra is read through a helper; older versions use the typed
        // getter directly. A missing extra becomes an empty list.
        results = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            BundleIntentUtils.getResultsExtra(intent)
        } else {
            intent.getParcelableArrayListExtra<ResultItem>("EXTRA_RESULTS")
        }) ?: emptyList()
        analyticsName = intent.extras?.getString("EXTRA_ANALYTICS_NAME") ?: ""
        // Trimmed once here, so a search of only spaces counts as blank in the checks below.
        val search: String = intent.extras?.getString("EXTRA_DICTIONARY_SEARCH_TEXT")
            ?.let { it.trim() } ?: ""

        // The luck key is read through a helper on API 34 and later; on older versions a safe cast
        // turns a missing or mismatched extra into null.
        val luckKey: LuckKind? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            BundleIntentUtils.getLuckKeyExtra(intent) as LuckKind?
        } else {
            intent.getSerializableExtra("EXTRA_LUCK_KEY") as? LuckKind
        }
        // Bundle.getLong returns 0 for a missing key, so this is null only when the intent has no
        // extras at all.
        val timestamp: Long? = intent.extras?.getLong("EXTRA_DATE")

        // Finishes right away when there are no results, no search text, and no complete luck key
        // and date pair, because there is nothing to load or show.
        if (results.isEmpty() && search.isBlank() && (luckKey == null || timestamp == null)) {
            finish()
            return
        }

        val progress: View = findViewById(R.id.progress_bar)
        progress.show()

        // Branch order matters: a luck key with a date wins even if results were passed, then a
        // search with no results and a date goes to the loader, and everything else is shown
        // straight from the intent results.
        if (luckKey != null && timestamp != null) {
            UiUtils.runAsync(
                this,
                InfoListOpener(luckKey, this, timestamp, analyticsName, search)
            )
        } else if (!search.isBlank() && results.isEmpty() && timestamp != null) {
            UiUtils.runAsync(
                this,
                InfoListLoader(this, timestamp, search, analyticsName)
            )
        } else {
            setupResults(analyticsName, search)
        }
    }

    /**
     * @param analyticsName For analytics and screen naming of the list
     * @param search For favourite action with naming of dictionary items
     */
    internal fun setupResults(analyticsName: String, search: String) {
        // The action object carries the favourites manager and the search text, which the menu
        // later uses to show or toggle the favourite item.
        action = ResultActions(
            this,
            applicationContext.getSystemService(FavouritesManager::class.java.name) as FavouritesManager,
            search
        )
        // Needs at least one result, since first() throws on an empty list.
        val mainResult: ResultItem = results.first()
        // Rebuilds the menu now that action exists; before this, onCreateOptionsMenu inflates
        // nothing.
        invalidateOptionsMenu()
        // For example, analytics name "search" with a main result titled "Red" gives
        // "info_list_search_Red"; a NONE main result gives just "info_list_search".
        screenName = "info_list_${analyticsName}${
            if (mainResult == ResultItem.NONE) {
                ""
            } else {
                "_${mainResult.title}"
            }
        }"
        adView?.loadAd(AdRequest.Builder().build())

        // Add result type and rating of the first item
        fun makeTopLayoutRow(result: ResultItem): Any? {
            // The when below takes the first matching branch. A rating of 5 or less always gets
            // the default comment before the range checks run, and a rating that falls in no range
            // and is 85 or less gets 0.
            val rating: Int = result.rating.value
            val commentStringResource: Int = when {
                rating <= 5 -> R.string.rating_comment_default
                rating in SectionRanges.RANGE_L -> R.string.rating_comment_a_b
                rating in SectionRanges.RANGE_M -> R.string.rating_comment_a_a
                rating in SectionRanges.RANGE_O -> R.string.rating_comment_s_a
                rating in SectionRanges.RANGE_R -> R.string.rating_comment_b_c
                rating in SectionRanges.RANGE_S -> R.string.rating_comment_c_c
                rating in SectionRanges.RANGE_V -> R.string.rating_comment_d_c
                rating > 85 -> R.string.rating_comment_s_s
                else -> 0
            }
            // A rating of -1 gets an empty comment, so getString is never called for it, even
            // though -1 matched the default branch above.
            val comment: String =
                if (rating == -1) ""
                else getString(commentStringResource)

            // Used to decide whether the top row reacts to taps.
            val events: ClickEvents = clickEvents[result.type] ?: NoClickEvents

            // A NONE main result gives no top row. Otherwise the row type depends on two things:
            // whether the result is clickable, and whether its level differs from B, in which case
            // it gets a drawable. That makes four combinations, each with its own row class.
            return if (result == ResultItem.NONE) {
                null
            } else if (events.isClickable() && result.level != RatingLevel.B) {
                ResultsDecoration(
                    result,
                    comment,
                    analyticsName,
                    result.level.toDrawable(this),
                    events
                )
            } else if (events.isClickable()) {
                ClickableResult(result, comment, analyticsName, events)
            } else if (result.level != RatingLevel.B) {
                DrawableResult(result, comment, analyticsName, result.level.toDrawable(this))
            } else {
                PlainResult(result, comment, analyticsName)
            }
        }

        val topLayoutRow: Any? = makeTopLayoutRow(mainResult)
        // drop(1) leaves out the main result, which is already the top row; dividers, NONE entries
        // and SKIP types are removed before mapping.
        val items: List<Any> = results.drop(1).filter {
            it != ResultItem.DIVIDER && it != ResultItem.NONE && it.type != ResultType.SKIP
        }.map {
            val events: ClickEvents = clickEvents[it.type] ?: NoClickEvents
            if (it.type == ResultType.HEADER) {
                // Headers become an underlined span covering the whole title and skip the click
                // and level checks.
                val spannable = SpannableString(it.title)
                spannable.setSpan(
                    UnderlineSpan(), 0, spannable.length,
                    0
                )
                HeaderResult(spannable)
            } else if (events.isClickable() && it.level != RatingLevel.B) {
                ClickableItem(
                    it,
                    analyticsName,
                    it.level.toDrawable(this),
                    events
                )
            } else if (events.isClickable() && it.level == RatingLevel.B) {
                ClickableItemNoIcon(it, analyticsName, events)
            } else if (it.level != RatingLevel.B) {
                DrawableItem(it, analyticsName, it.level.toDrawable(this))
            } else {
                val luckKey: LuckKind? = it.luckKey
                if (luckKey != null && it.type == ResultType.LOTTERY_RESULT) {
                    // Lottery keys without game rules get an empty holder
                    val lotteryGame = when (luckKey.ordinal) {
                        in 0..12, 15, 16, in 24..47 -> null
                        13 -> Lotto649Game.INSTANCE
                        14 -> ElGordoGame.INSTANCE
                        17 -> Lottery290Game.INSTANCE
                        18 -> Lottery549Game.INSTANCE
                        19 -> Lottery531Game.INSTANCE
                        20 -> Lottery539Game.INSTANCE
                        21 -> Lottery590Game.INSTANCE
                        22 -> MegaMillionsGame.INSTANCE
                        23 -> Lotto652Game.INSTANCE
                        48 -> Lotto655Game.INSTANCE
                        49 -> Lotto690Game.INSTANCE
                        50 -> PowerballGame
                        51 -> Lottery642Game.INSTANCE
                        52 -> Lottery645Game.INSTANCE
                        53 -> Lotto658Game.INSTANCE
                        54 -> Lotto660Game.INSTANCE
                        55 -> Lottery595Game.INSTANCE
                        56 -> Lotto675Game.INSTANCE
                        57 -> Lotto737Game.INSTANCE
                        58 -> Lotto745Game.INSTANCE
                        59 -> LottoUkGame.INSTANCE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A null game becomes EmptyHolder, so LotteryResult always gets a RulesHolder.
                    val holder: RulesHolder = if (lotteryGame != null) GameHolder(lotteryGame) else EmptyHolder
                    LotteryResult(it, analyticsName, holder)
                } else {
                    PlainItem(it, analyticsName)
                }
            }
        }

        // Builds the adapter and fills it in one pass; it closes over topLayoutRow and items from
        // above.
        fun refresh() {
            // Stored in the field so onDestroy can reach the dialog this holder keeps.
            val holder = Holder(this, action)
            dialogHolder = holder

            val adapter: ResultsAdapterFactory = ResultsAdapterFactory(
                holder,
                this,
                applicationContext.getSystemService(LuckCalculator::class.java.name) as LuckCalculator
            )
            val dp8: Float = UiUtils.dpToPx(this, 8f)
            // With no item animator, the list shows item changes without animation.
            recyclerView.setItemAnimator(null)
            // The bottom gap adds the banner height so the last row can scroll clear of the ad.
            // For example, at density 2, 16 px plus the banner's 100 px gives 116 px.
            val bottomGap: Float = dp8 + AdSize.BANNER.getHeightInPixels(this)
            recyclerView.applyPadding(
                dp8,
                dp8,
                bottomGap
            )
            recyclerView.setAdapter(adapter)

            // The top row goes first when there is one, followed by the mapped items in their
            // original order.
            val mergedItems: MutableList<Any?> = mutableListOf()
            if (topLayoutRow != null) {
                mergedItems.add(topLayoutRow)
            }
            mergedItems.addAll(items)
            adapter.setItems(mergedItems)

            val progress: View = findViewById(R.id.progress_bar)
            // Hides the spinner that onCreate showed before dispatching.
            progress.hide()
        }
        refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (::action.isInitialized) {
            menuInflater.inflate(R.menu.info_menu, menu)

            // This is the favourite item; it stays hidden when there is no search text, and
            // otherwise its icon reflects the current favourite state.
            val shareItem: MenuItem = menu.findItem(R.id.action_favourite)
            val searchText = action.searchText
            if (searchText.isEmpty()) {
                shareItem.isVisible = false
            } else {
                shareItem.isVisible = true
                val isFavourite = (action.favourites).isFavourite(searchText)
                action.showFavourite(shareItem, isFavourite)
            }
        }
        // Returns true even when nothing was inflated, before action exists.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        return if (id == android.R.id.home) {
            finish()
            true
        } else if (id == R.id.action_share) {
            // With no results, the share action does nothing but still reports the click as
            // handled.
            val mainResult: ResultItem = results.firstOrNull() ?: return true

            val timestamp = mainResult.timestamp
            if (shareText.isBlank()) {
                // Unlike the visible list, this keeps the main result and drops headers, so the
                // first shared line is the main result.
                val items = results.filter {
                    it != ResultItem.DIVIDER &&
                            it != ResultItem.NONE &&
                            it.type != ResultType.SKIP &&
                            it.type != ResultType.HEADER
                }
                // For example, app name "Lucky" and toolbar title "Colors" give ">> Lucky Colors @
                // <formatted date> <<".
                val header = ">> ${UiUtils.appName(this)}${
                    supportActionBar?.title?.let { " $it" }
                } @ ${AppUtils.formatDate(timestamp)} <<"
                val builder = StringBuilder(header)
                items.forEach {
                    // The header is never empty, so every item starts on a new line beneath it.
                    if (builder.isNotEmpty()) {
                        builder.append("\n")
                    }
                    builder.append(it.title)
                    builder.append(" - ")
                    builder.append(it.rating.text)
                }
                shareText = builder.toString()
            }

            // Uses the main result's timestamp and a default rating for the share call.
            action.share(
                "list_$analyticsName",
                shareText,
                timestamp,
                Rating.DEFAULT
            )
            true
        } else if (id == R.id.action_favourite) {
            // Toggles the search text in the "fav" preference set and updates the menu icon to
            // match.
            val value = action.searchText
            if (value.isNotEmpty()) {
                val favouritesManager = action.favourites
                val isFavourite = favouritesManager.isFavourite(value)
                val preferences = favouritesManager.preferences
                if (isFavourite) {
                    Analytics.logEvent("fav_remove_info")
                    ComponentLogger.log(action, "Remove %s to favourite", value)
                    val editor = preferences.edit()
                    // The stored set is copied into a new mutable set before editing, so the
                    // instance returned by preferences is left untouched.
                    val favourites =
                        (preferences.getStringSet("fav", emptySet()) ?: emptySet())
                            .toMutableSet()
                    // Values are stored trimmed and uppercased, so "red " and "RED" are the same
                    // entry.
                    favourites.remove(value.trim().uppercase())
                    editor.putStringSet("fav", favourites)
                    editor.apply()
                    action.showFavourite(item, false)
                } else {
                    Analytics.logEvent("fav_add_info")
                    ComponentLogger.log(action, "Add %s to favourite", value)
                    // Add value to favourite
                    val editor = preferences.edit()
                    val favourites =
                        (preferences.getStringSet("fav", emptySet()) ?: emptySet())
                            .toMutableSet()
                    // Adding a value that is already present leaves the set unchanged.
                    favourites.add(value.trim().uppercase())
                    editor.putStringSet("fav", favourites)
                    editor.apply()
                    action.showFavourite(item, true)
                }
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Destroys the ad first and clears the reference, so later callbacks such as inset changes
        // skip it.
        adView?.destroy()
        adView = null
        (dialogHolder?.tertiary as AlertDialog?)?.dismiss()
        // The holder's tertiary dialog is dismissed before super.onDestroy, so it does not outlive
        // the activity.
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The ad resumes only after the activity itself has resumed, and onPause pauses it before
        // calling super.
        adView?.resume()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onStatusBarHeightChanged(oldValue: Int, newValue: Int) {
        // Shifts the top padding by the change in height. For example, padding 40 with an old
        // height of 24 and a new height of 32 becomes 48.
        findViewById<Toolbar?>(R.id.toolbar)?.updatePadding(
            top = { it - oldValue + newValue }
        )
    }

    override fun onNavigationBarHeightChanged(oldValue: Int, newValue: Int) {
        // Shifts the ad margin and the list insets by the change in navigation bar height. The
        // isInitialized check guards a call that arrives before onCreate assigns recyclerView.
        adView?.updateMargins { it - oldValue + newValue }
        if (::recyclerView.isInitialized) {
            recyclerView.updateInsets { it - oldValue + newValue }
        }
    }

    companion object {
        const val EXTRA_TYPE_RESULT_ITEM: Int = 0

        // Read by the insets mappers (ValueOffsetMapper kinds 13-15).
        const val DEFAULT_POSITION: Int = 0

        /** The list of [results] found for [searchText] (the dictionary search). */
        fun createIntent(
            context: Context,
            analyticsName: String,
            date: Long,
            title: String,
            searchText: String,
            results: List<ResultItem>
        ): Intent = Intent(context, InfoListActivity::class.java)
            .putExtra("EXTRA_ANALYTICS_NAME", analyticsName)
            .putExtra("EXTRA_DATE", date)
            .putExtra("EXTRA_TITLE", title)
            .putExtra("EXTRA_DICTIONARY_SEARCH_TEXT", searchText)
            .putParcelableArrayListExtra("EXTRA_RESULTS", ArrayList(results))
    }
}
