/*
 * Represents a numeric range used as a Match, in one of three forms chosen by the constructor and
 * recorded in kind: 0 holds a byte grid, 1 reads its bounds from XML styled attributes, and 2
 * keeps a description string. The grid accessors and toString read data as the grid, so they work
 * only for kind 0, while label parses data as a string and needs kind 2. resolve and resolveCached
 * both rank values between minimum and maximum through LuckRanking. resolve turns them into
 * formatted result rows, and resolveCached turns them into a single card.
 */
package app.wheel.range

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Xml
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.result.CardResult
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.lookup.CardItem
import app.drawable.NumberFormatUtils
import app.helper.AppUtils
import app.luck.Match
import app.luck.RangeMatcher
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.results.ResultItem
import app.results.ResultType
import app.output.ResultFormatter
import app.description.DescriptionBuilder
import com.alnevex.myluckyapp.MainActivity
import app.calculator.LuckRanking
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.R

class LuckRange : Match {
    /**
     * Set once by each constructor: 0 for the grid, 1 for the XML form, 2 for the description;
     * toString uses it to decide whether to render the grid.
     */
    val kind: Int
    var minimum = 0
    var maximum = -1
    /**
     * Holds an Array<ByteArray> for kind 0, an empty ArrayList for kind 1 and the description
     * String for kind 2, so every reader must cast to the matching type.
     */
    val data: Any?

    constructor(minimum: Int, maximum: Int) {
        this.kind = 0
        this.minimum = minimum
        this.maximum = maximum
        // Builds maximum rows of minimum bytes each, all starting at 0, so maximum counts rows and
        // minimum counts columns; for example, (3, 2) gives 2 rows of 3 cells.
        this.data = Array(maximum) { ByteArray(minimum) }
    }

    constructor(context: Context, parser: XmlResourceParser) {
        this.kind = 1
        this.data = ArrayList<Any>()
        this.maximum = -1
        // The loop walks only the attribute indexes actually present, so absent attributes leave
        // minimum at 0 and maximum at -1.
        val attrs = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State)
        for (i in 0 until attrs.indexCount) {
            val index = attrs.getIndex(i)
            when (index) {
                // In this form, minimum and maximum hold resource ids rather than numeric bounds.
                0 -> this.minimum = attrs.getResourceId(index, this.minimum)
                1 -> {
                    val value = attrs.getResourceId(index, this.maximum)
                    this.maximum = value
                    val type = context.resources.getResourceTypeName(value)
                    context.resources.getResourceName(value)
                    // Only a layout resource is inflated and cloned into a ConstraintSet; any
                    // other resource type is only looked up by type and name.
                    if ("layout" == type) {
                        ConstraintSet().clone(
                            LayoutInflater.from(context).inflate(value, null) as ConstraintLayout
                        )
                    }
                }
            }
        }
        // Recycled after the loop, since a TypedArray must not be read once it is returned.
        attrs.recycle()
    }

    constructor(minimum: Int, maximum: Int, description: String) {
        this.kind = 2
        this.data = description
        this.minimum = minimum
        this.maximum = maximum
    }


    /**
     * Reads column x of row y, so x must be below minimum and y below maximum; any kind other than
     * 0 fails the cast.
     */
    fun getCell(x: Int, y: Int): Byte {
        @Suppress("UNCHECKED_CAST")
        val cells = this.data as Array<ByteArray>
        return cells[y][x]
    }

    fun setCell(x: Int, y: Int, value: Int) {
        @Suppress("UNCHECKED_CAST")
        val cells = this.data as Array<ByteArray>
        // The value is truncated to a byte, so 256 stores 0 and 255 stores -1; toString shows any
        // value other than 0 or 1 as blanks.
        cells[y][x] = value.toByte()
    }

    fun setFlag(x: Int, y: Int, isActive: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val cells = this.data as Array<ByteArray>
        cells[y][x] = (if (isActive) 1 else 0).toByte()
    }

    override fun showsSearchText(): Boolean = true

    override suspend fun resolve(context: Context, calculator: LuckCalculator, useCache: Boolean): List<ResultItem> {
        // Width of the wider bound in digits; for example, 5..120 gives 3, which pads the
        // formatted values and makes the ranking argument 10 shl 3 = 80.
        val digits = maxOf(minimum.toString().length, maximum.toString().length)
        // A span of 11 or less, measured as maximum minus minimum, gets the short spread.
        val delay = if (maximum - minimum <= 11) {
            LuckCalculator.SHORT_RANGE
        } else {
            LuckCalculator.LONG_RANGE
        }
        val results = LuckRanking.best(
            calculator,
            11,
            10 shl digits,
            minimum..maximum,
            spreadRange = delay
        )
        val items = ArrayList<ResultItem>(results.size)
        results.forEach { result ->
            val item = if (result == CardResult.EMPTY) {
                ResultItem.EMPTY
            } else {
                val scheduledSortTitle = NumberFormatUtils.format(result.value, digits)
                val rating = Rating(result.score)
                val diceTypeName = " @ " + AppUtils.formatDate(result.timestamp)
                ResultItem(
                    ResultType.RESULT,
                    scheduledSortTitle,
                    result.timestamp,
                    rating,
                    RatingLevel.NORMAL,
                    -1,
                    -1,
                    DescriptionBuilder.build(scheduledSortTitle, diceTypeName, rating),
                    scheduledSortTitle,
                    scheduledSortTitle,
                    hasDetails = true,
                    hasAction = true,
                    luckKey = null
                )
            }
            items.add(item)
        }
        // The rows go through ResultFormatter with false, and its output is copied into a mutable
        // list.
        return ResultFormatter.format(items, context, false).toMutableList()
    }

    override fun label(context: Context, calculator: LuckCalculator): String {
        // Needs data to be a description String that matches rangePattern: other kinds fail the
        // cast, and a non-matching string makes !! throw. The key uses the longer captured bound
        // text, so groups 7 and 300 give number_3_range.
        val groupValues = RangeMatcher.rangePattern.matchEntire(
            this.data as String
        )!!.groupValues
        val size = maxOf(groupValues[1].length, groupValues[2].length)
        return "number_${size}_range"
    }

    override fun describe(activity: MainActivity): String = AppUtils.getDefaultTitle(activity)

    override suspend fun resolveCached(context: Context, calculator: LuckCalculator, useCache: Boolean): CardItem {
        val size = maxOf(minimum.toString().length, maximum.toString().length)
        val delay = if (maximum - minimum <= 11) {
            LuckCalculator.SHORT_RANGE
        } else {
            LuckCalculator.LONG_RANGE
        }
        // Asks for a single ranked value; first() relies on the ranking returning at least one
        // entry.
        val result = LuckRanking.best(
            calculator,
            1,
            10 shl size,
            minimum..maximum,
            11,
            delay
        ).first() as CardResult

        // Without the cache flag, the card shows only the value; with it, the rating label is
        // prefixed, as in [label] 42.
        val cardText = if (!useCache) {
            result.value.toString()
        } else {
            "[${Rating.label(result.score)}] ${result.value}"
        }

        return CardItem(
            title(context),
            cardText,
            result.timestamp,
            Rating(result.score),
            RatingLevel.NORMAL
        )
    }

    /**
     * Joins the bounds with a tilde, for example 1~100; resolveCached uses this as the card title.
     */
    override fun title(context: Context): String = "$minimum~$maximum"

    override fun toString(): String {
        // Only the grid kind is rendered; the other kinds fall back to the default object text.
        if (kind != 0) {
            return super.toString()
        }

        @Suppress("UNCHECKED_CAST")
        val data = data as Array<ByteArray>
        // Reserves two characters per cell over maximum rows of minimum cells, plus slack for the
        // newlines.
        val sb = StringBuilder(minimum * 2 * maximum + 2)
        for (r in 0 until maximum) {
            val row = data[r]
            for (c in 0 until minimum) {
                when (row[c]) {
                    0.toByte() -> sb.append(" 0")
                    1.toByte() -> sb.append(" 1")
                    else -> sb.append("  ")
                }
            }
            sb.append('\n')
        }
        return sb.toString()
    }
}
