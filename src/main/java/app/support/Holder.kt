package app.support

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.calculator.DailyLuckCalculator
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import com.alnevex.myluckyapp.MainActivity
import app.restart.EdgeToEdgeActivity
import app.results.ResultActions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.lookup.CardItem
import app.luck.Match
import app.game.LotteryGame
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.results.ResultItem
import app.results.ResultType
import app.description.DescriptionBuilder
import app.helper.AppUtils

/**
 * kind records which constructor filled primary, secondary and tertiary. Each method casts those
 * slots to the types that constructor stored, so calling a method on an instance built by a
 * different constructor fails at the cast.
 */
class Holder : Match {
    @JvmField
    var kind: Int = 0
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    constructor(activity: EdgeToEdgeActivity, action: ResultActions) : super() {
        this.primary = activity
        this.secondary = action
        this.kind = 12
    }

    /**
     * The caller must pass the types that the methods for this kind cast to.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    override fun showsSearchText(): Boolean {
        return true
    }

    override suspend fun resolveCached(context: Context, luckCalculator: LuckCalculator, forSpin: Boolean): CardItem {
        val title = title(context)
        val timestamp = (luckCalculator as DailyLuckCalculator).timestamp()
        val rating = Rating.DEFAULT
        val tier = RatingLevel.DEFAULT
        val key = secondary as String
        return CardItem(title, key, timestamp, rating, tier)
    }

    override fun title(context: Context): String {
        return context.getString(R.string.lottery_group_title)
    }

    /**
     * Providers are sorted by title first. Each non-empty section gets its provider's header in
     * front, an empty section adds nothing, and the whole list starts with ResultItem.NONE.
     * Example: A with 2 results and B with none gives [NONE, headerA, a1, a2].
     */
    override suspend fun resolve(context: Context, luckCalculator: LuckCalculator, forSpin: Boolean): List<ResultItem> {
        val sources = (tertiary as ArrayList<LotteryGame>).sortedBy { it.title(context) }
        val sections = ArrayList<List<ResultItem>>(sources.size)
        for (source in sources) {
            var section = computeLotteryResult(context, source, luckCalculator, secondary as String) as List<ResultItem>
            val title = source.title(context)
            val header = ResultItem(ResultType.HEADER, title, luckCalculator.timestamp(), Rating.EMPTY, RatingLevel.B, -1, -1,
                DescriptionBuilder.build(title, "", Rating.EMPTY), title, title, false, false, null)
            // A non-empty section starts with its header item.
            if (!section.isEmpty()) {
                // The header item goes in front of the section's results.
                section = listOf(header) + section
            }
            sections.add(section)
        }
        return listOf(ResultItem.NONE) + sections.flatten()
    }

    override fun label(context: Context, luckCalculator: LuckCalculator): String {
        return "lottery_" + primary as String
    }

    override fun describe(activity: MainActivity): String {
       return AppUtils.getDefaultTitle(activity)
    }

    /**
     * The first loaded result whose text matches (ignoring case) is reused, retyped as
     * LOTTERY_RESULT and tagged with this provider's key. Otherwise a number is picked from text
     * and the provider's count and ranges, and a new result is built with the current timestamp.
     */
    suspend fun computeLotteryResult(context: Context, source: LotteryGame, luckCalculator: LuckCalculator, text: String): Any? {
        val results = source.fetch(context, luckCalculator, false) as List<*>
        var match: Any? = null
        for (index in 0 until results.size) {
            val item = results[index]
            if ((item as ResultItem).text.equals(text, ignoreCase = true)) {
                match = item
                break
            }
        }
        val cached = match as ResultItem?
        if (cached != null) {
            return listOf(cached.copy(type = ResultType.LOTTERY_RESULT, luckKey = source.key))
        }
        val calculator = luckCalculator as DailyLuckCalculator
        // The rating of the ticket text in the game's number range.
        val number = (calculator.calculate(source.valueCount, text, source.values, source.spread) as Number).toInt()
        val timestamp = calculator.timestamp()
        val key = source.key
        val rating = Rating(number)
        val title = "${source.title(context)} $text"
        val timeSuffix = " @ " + AppUtils.formatDate(timestamp)
        val details = DescriptionBuilder.build(text, timeSuffix, rating)
        return listOf(ResultItem(ResultType.LOTTERY_RESULT, text, timestamp, rating, RatingLevel.DEFAULT, -1, -1,
            details, title ?: text, text, true, true, key))
    }

    /**
     * Nothing is shown when the result has neither details nor an action. Any earlier dialog is
     * dismissed first, and the new one is kept in tertiary for the next call. The action button
     * shares the result's details (or its text), the copy button puts them on the clipboard.
     */
    fun showResultDialog(result: ResultItem, analyticsName: String) {
        val hasDetails = result.hasDetails
        val hasAction = result.hasAction
        if (!hasDetails && !hasAction) {
            return
        }
        val existing = tertiary as AlertDialog?
        existing?.dismiss()
        val builder = MaterialAlertDialogBuilder(primary as EdgeToEdgeActivity)
        builder.setMessage(result.description)
        val details = result.description.ifEmpty { result.text }
        if (hasAction) {
            builder.setPositiveButton(
                R.string.result_share,
                { _, _ ->
                    (secondary as ResultActions).share(analyticsName, details, result.timestamp, result.rating)
                }
            )
        }
        // The copy button is always added; the primary button only appears when the result has an
        // action.
        builder.setNegativeButton(
            android.R.string.copy, { _, _ ->
                val clipboard = (primary as EdgeToEdgeActivity).getSystemService(ClipboardManager::class.java)
                clipboard.setPrimaryClip(ClipData.newPlainText(analyticsName, details))
            }
        )
        val dialog: Dialog = builder.create()
        dialog.show()
        tertiary = dialog
    }
}
