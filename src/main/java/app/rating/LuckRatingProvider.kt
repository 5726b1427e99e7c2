/*
 * Wraps a name string and serves it both as a prefix for PlayCore-tagged log lines and as a
 * EuroMillions Match that builds result lists and cards for that name. The constructors set kind
 * and fill name; the no-argument one leaves name null, so name must be assigned before resolve or
 * resolveCached run, because both use name!!. Both resolve paths load the quick-pick items from
 * BonusGameSupport and look for one whose text equals name, ignoring spaces and case. When no item
 * matches, they compute a fresh rating through DailyLuckCalculator.
 */
package app.rating

import android.content.Context
import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import app.lookup.CardItem
import app.rules.BonusGameSupport
import app.helper.AppUtils
import app.results.ResultItem
import app.results.ResultType
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.lottery.EuroMillionsGame
import app.luck.EuroMillionsMatcher
import app.luck.Match
import app.defaults.GameDefaults
import app.output.ResultFormatter
import app.description.DescriptionBuilder
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.calculator.DailyLuckCalculator
import com.alnevex.myluckyapp.MainActivity
import com.google.android.gms.ads.MuteThisAdReason
import java.util.IllegalFormatException
import java.util.Locale

/**
 * What name holds depends on the constructor: nothing for kind 0, the source value for kind 1, the
 * ticket for kind 2, and a UID/PID-prefixed value for kind 4. Other kinds keep the value verbatim.
 */
class LuckRatingProvider : Match {

    /**
     * Records which constructor filled name; toString reads it, and only kind 1 returns name
     * there.
     */
    val kind: Int
    var name: String? = null

    constructor() {
        kind = 0
    }

    constructor(source: MuteThisAdReason) {
        kind = 1
        name = source.description
    }

    constructor(value: String, kind: Int) {
        this.kind = kind
        when (kind) {
            // Example: with UID 10123, PID 4567 and value "x", name becomes "UID: [10123]  PID:
            // [4567] x", with two spaces before PID.
            4 -> name = ("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ") + value
            else -> name = value
        }
    }

    fun logDebug(logMessageTemplate: String, vararg logMessageArgs: Any?) {
        // The level check runs first, so the message is only formatted when the PlayCore tag is
        // loggable at DEBUG.
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", formatLogMessage(name, logMessageTemplate, *logMessageArgs))
        }
    }

    fun logError(e: RemoteException, logMessageTemplate: String, vararg logMessageArgs: Any?) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            // The exception goes to Log.e as the throwable, so its stack trace is logged after the
            // message.
            Log.e("PlayCore", formatLogMessage(name, logMessageTemplate, *logMessageArgs), e)
        }
    }

    fun logInfo(logMessageTemplate: String, vararg logMessageArgs: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatLogMessage(name, logMessageTemplate, *logMessageArgs))
        }
    }

    override fun showsSearchText() = true

    override suspend fun resolve(context: Context, luckCalculator: LuckCalculator, z: Boolean): List<ResultItem> {
        val level = RatingLevel.DEFAULT
        // Spaces are stripped on both sides and case is ignored, so a name of "Lucky Star" matches
        // an item text of "luckystar".
        val normalizedName = name!!.replace(" ", "")
        val allItems = BonusGameSupport.quickPick(EuroMillionsMatcher.game, context, luckCalculator, false)

        // If several items match, only the first one in list order is used.
        val currentItem = allItems.firstOrNull {
            it.text.replace(" ", "").equals(normalizedName, ignoreCase = true)
        }

        val items: MutableList<ResultItem>
        if (currentItem != null) {
            items = allItems.toMutableList()
            // Move the stored result of this game to the top
            val index = items.indexOfFirst { it == currentItem }
            if (index != -1) {
                // Removing the item and reinserting it at index 0 moves it to the front and keeps
                // the order of all other items.
                items.add(0, items.removeAt(index))
            }
        } else {
            // With no stored result, a fresh one is computed and put first, so this game leads the
            // list before filtering. It takes the place of the last pick, so the list keeps its size.
            items = allItems.toMutableList()
            // This drops the last pick before the fresh item is added. On an empty quick-pick
            // list, removeAt(lastIndex) throws IndexOutOfBoundsException.
            items.removeAt(items.lastIndex)
            // The cast needs a DailyLuckCalculator; any other LuckCalculator throws
            // ClassCastException here.
            val calculator = luckCalculator as DailyLuckCalculator
            val luck = calculator.calculate(
                EuroMillionsGame.INSTANCE.seed,
                name!!,
                EuroMillionsGame.numberRange,
                GameDefaults.lotterySpread()
            )
            val label = name!!
            val time = calculator.timestamp()
            val rating = Rating(luck)
            val title = EuroMillionsMatcher.game.title(context) + " " + name
            val description = DescriptionBuilder.build(label, " @ " + AppUtils.formatDate(time), rating)
            // The fresh item is inserted at index 0. Its rating comes from the computed luck, and
            // its title joins the game title with name.
            items.add(0, ResultItem(ResultType.RESULT, label, time, rating, level, -1, -1, description, title, label, true, true, null))
        }

        val finalList = ResultFormatter.format(items, context, false).toMutableList()
        // The header goes in at index 2, right after the first two formatted items. Example: five
        // items become six, with the header third. Lists of fewer than two items get no header.
        if (finalList.size >= 2) {
            val headerText = EuroMillionsMatcher.game.title(context)
            // The header takes its timestamp from the first item and uses an empty rating, so it
            // shows no score of its own.
            val time = finalList.first().timestamp
            val headerRating = Rating.EMPTY
            val description = DescriptionBuilder.build(headerText, " @ " + AppUtils.formatDate(time), headerRating)
            finalList.add(2, ResultItem(ResultType.HEADER, headerText, time, headerRating, level, -1, -1, description, headerText, headerText, true, true, null))
        }
        return finalList
    }

    override fun label(context: Context, luckCalculator: LuckCalculator): String {
        return "euro_millions"
    }

    override fun describe(activity: MainActivity): String {
        return AppUtils.getDefaultTitle(activity)
    }

    /**
     * Uses the same match-or-compute lookup as resolve, without reordering. It returns one
     * CardItem built from the chosen item's timestamp, rating and level, with z passed through
     * unchanged.
     */
    override suspend fun resolveCached(context: Context, luckCalculator: LuckCalculator, z: Boolean): CardItem {
        val normalizedName = name!!.replace(" ", "")
        val allItems = BonusGameSupport.quickPick(EuroMillionsMatcher.game, context, luckCalculator, false)
        val resultItem = allItems.firstOrNull {
            it.text.replace(" ", "").equals(normalizedName, ignoreCase = true)
        } ?: run {
            val calculator = luckCalculator as DailyLuckCalculator
            val luck = calculator.calculate(
                EuroMillionsGame.INSTANCE.seed,
                name!!,
                EuroMillionsGame.numberRange,
                GameDefaults.lotterySpread()
            )
            val label = name!!
            val time = calculator.timestamp()
            val rating = Rating(luck)
            val title = EuroMillionsMatcher.game.title(context) + " " + name
            val description = DescriptionBuilder.build(label, " @ " + AppUtils.formatDate(time), rating)
            ResultItem(ResultType.RESULT, label, time, rating, RatingLevel.DEFAULT, -1, -1, description, title, label, true, true, null)
        }
        return CardItem(
            EuroMillionsMatcher.game.title(context),
            name!!,
            z,
            resultItem.timestamp,
            resultItem.rating,
            resultItem.level
        )
    }

    override fun title(context: Context): String {
        return EuroMillionsMatcher.game.title(context)
    }

    override fun toString(): String {
        return when (kind) {
            // A null name prints as "null" here.
            1 -> name.toString()
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun formatLogMessage(tag: String?, logMessageTemplate: String, vararg logMessageArgs: Any?): String {
            var message = logMessageTemplate
            // With no arguments, the template is returned as is, so a '%' in it is never treated
            // as a format sign.
            if (logMessageArgs.size > 0) {
                try {
                    message = String.format(Locale.US, message, *logMessageArgs)
                } catch (e: IllegalFormatException) {
                    "Unable to format ".plus(message)
                    // When the arguments do not fit the template, they are appended in brackets.
                    // Example: template "a %d" with argument "x" gives "a %d [x]".
                    message = message + " [" + TextUtils.join(", ", logMessageArgs) + "]"
                }
            }
            // A null tag prints as "null", so the result is "null : message".
            return tag + " : " + message
        }
    }
}
