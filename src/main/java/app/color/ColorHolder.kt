/*
 * Wraps one of several unrelated payloads in one type: kind records which constructor built it,
 * and count, value and extra are reused differently for each kind. Color holders come from
 * inflate, which reads a gradient or selector XML resource. The view holders show snackbars or
 * load images through AppCompat. Number holders implement Match. Their resolve and resolveCached
 * expand a number into its distinct permutations and rate each one, either with
 * DailyLuckCalculator.calculate or through lookupRating against a section's fetched results. Each
 * method casts value or extra to the type it expects without checking kind, so it must only be
 * called on a holder of the matching kind.
 */
package app.color

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Xml
import android.view.View
import android.widget.ImageView
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.calculator.DailyLuckCalculator
import androidx.core.content.res.ComplexColorCompat
import app.helper.AppUtils
import app.wheel.ActionHandler
import app.lookup.CardItem
import app.drawable.permutations
import app.wheel.spin.OrderComparator
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import androidx.core.content.res.ColorStateListInflaterCompat
import app.result.ItemBuilder
import app.results.ResultItem
import app.results.ResultType
import com.google.android.material.snackbar.Snackbar
import app.horoscope.LuckSection
import app.drawable.NumberFormatUtils
import app.luck.Match
import app.description.DescriptionBuilder
import views.ViewUtils
import androidx.appcompat.widget.AppCompatImageHelper
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.R
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class ColorHolder : Match {
    // Role of this holder, fixed by the constructor that created it
    val kind: Int

    /**
     * Per-kind number: the default color for kind 1, the leading-zero count for kind 2, and 0 for
     * the other constructors.
     */
    var count: Int = 0

    /**
     * Per-kind payload: a shader (kind 1), a view provider (kind 0), a number string (kind 2), a
     * flat key/value array (kind 4) or an ImageView (kind 5).
     */
    var value: Any? = null

    /**
     * Second payload: the ColorStateList for kind 1, the optional LuckSection for kind 2, and for
     * kind 0 the snackbar currently shown, or null once it is dismissed.
     */
    var extra: Any? = null

    /**
     * Lets the caller pick any kind, and count, value and extra stay at their defaults.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    /**
     * Kind 1. For gradients inflate passes a shader and no list; for selectors it passes no
     * shader, the list and the list's default color.
     */
    constructor(shader: Shader?, colorList: ColorStateList?, defaultColor: Int) {
        this.kind = 1
        this.value = shader
        this.extra = colorList
        this.count = defaultColor
    }

    /**
     * Kind 0. The provider is invoked on each showSnackbar call, so the anchor view is obtained
     * when the bar is shown, not when the holder is built.
     */
    constructor(viewProvider: () -> Any?) {
        this.kind = 0
        value = viewProvider
    }

    /**
     * Kind 2. A null source makes resolve and resolveCached calculate ratings instead of looking
     * them up.
     */
    constructor(number: String, leadingZeros: Int, source: LuckSection?) {
        this.kind = 2
        value = number
        count = leadingZeros
        extra = source
    }

    constructor(imageView: ImageView) {
        this.kind = 5
        this.count = 0
        value = imageView
    }

    /**
     * Keys and values alternate in one flat array, so expectedSize 3 gives 6 slots.
     */
    constructor(expectedSize: Int) {
        this.kind = 4
        value = arrayOfNulls<Any>(expectedSize * 2)
        this.count = 0
    }


    /**
     * True only for a selector holder whose list varies with view state; a holder with a shader
     * never qualifies.
     */
    fun hasStatefulTint(): Boolean {
        return value == null && extra != null && (extra as ColorStateList).isStateful
    }


    /**
     * Used by toString for kind 6; the result is always the single character "$".
     */
    fun path(): String {
        val builder = StringBuilder("$")
        return builder.toString()
    }


    /**
     * Requires a kind 5 holder. Attribute parsing is handed to a new AppCompatImageHelper wrapping
     * the stored view.
     */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val view = value as ImageView
        AppCompatImageHelper(view).loadFromAttributes(attrs, defStyleAttr)
    }


    override suspend fun resolve(context: Context, luckCalculator: LuckCalculator, isMappings: Boolean): List<ResultItem> {
        val rawInput = value as String

        val permutations: List<String> = permutations(rawInput).toList()
        val calculator = luckCalculator as DailyLuckCalculator
        val time = calculator.timestamp()
        val source = extra as LuckSection?

        val results: ArrayList<ResultItem>
        if (source == null) {
            // The input goes first and toSet keeps insertion order, so the raw number stays at the
            // front while any repeated permutations are dropped.
            val numbers = (listOf(rawInput) + permutations).toSet().toList()
            results = ArrayList(numbers.size)
            for (number in numbers) {
                val displayNumber = NumberFormatUtils.format(number, count)
                val builder = ItemBuilder(ResultType.RESULT, displayNumber, time)
                // A left shift doubles rather than multiplying by ten: count 0 gives 10, count 1
                // gives 20 and count 2 gives 40.
                val scale = 10 shl count
                // Inclusive range over the permutation count before deduplication, so three
                // permutations give 0..3.
                val range = 0..permutations.size
                val defaultRange = LuckCalculator.DEFAULT
                builder.setRating(calculator.calculate(scale, displayNumber, range, defaultRange))
                results.add(builder.build())
            }
        } else {
            // Fetched once before the loop, so every number is matched against the same result
            // list.
            val cached = source.fetch(context, calculator, false)
            val numbers = (listOf(value as String) + permutations).toSet().toList()
            results = ArrayList(numbers.size)
            for (number in numbers) {
                val displayNumber = NumberFormatUtils.format(number, count)
                val builder = ItemBuilder(ResultType.RESULT, displayNumber, time)
                val levelValue = lookupRating(calculator, extra as LuckSection, cached, displayNumber)
                builder.setRating(levelValue)
                results.add(builder.build())
            }
        }

        val sortedResults = results.sortedWith(OrderComparator(6))

        // Move the first item the predicate accepts to the top
        val isPreferred = ActionHandler(5, this)
        val mutableResults = sortedResults.toMutableList()
        val preferredIndex = mutableResults.indexOfFirst { isPreferred.invoke(it) as Boolean }
        // If the preferred item is already first, removing it and reinserting it at 0 leaves the
        // order unchanged.
        if (preferredIndex != -1) {
            mutableResults.add(0, mutableResults.removeAt(preferredIndex))
        }

        // The header reports at most 25 items
        val summaryCount = Math.min(mutableResults.size, 25)

        val listResult = mutableResults.toMutableList()

        // A single result gets no header. Otherwise the header goes at index 1, right after the
        // top item, and carries that item's timestamp.
        if (listResult.size >= 2) {
            // summaryCount caps only the number in the text and the list is not truncated, so 40
            // results still read as 25.
            val header = context.getString(R.string.summary_header, summaryCount)
            val time = listResult.first().timestamp
            val type = ResultType.HEADER
            val rating = Rating.EMPTY
            val level = RatingLevel.B
            val suffix = " @ " + AppUtils.formatDate(time)

            val headerItem = ResultItem(
                type,
                header,
                time,
                rating,
                level,
                -1,
                -1,
                DescriptionBuilder.build(header, suffix, rating),
                header,
                header,
                true,
                true,
                null
            )

            listResult.add(1, headerItem)
        }

        return listResult
    }

    override fun describe(context: MainActivity): String {
        return AppUtils.getDefaultTitle(context)
    }

    override fun title(context: Context): String {
        return context.getString(R.string.all_permutations_title)
    }

    /**
     * Prefers the section's name. With no section, or a section without a name, it falls back to
     * the leading-zero count, e.g. "number_2".
     */
    override fun label(context: Context, luckCalculator: LuckCalculator): String {
        val source = extra as LuckSection?
        if (source != null) {
            val key = source.name
            if (key != null) {
                return key
            }
        }
        return "number_$count"
    }

    override suspend fun resolveCached(context: Context, luckCalculator: LuckCalculator, isMappings: Boolean): CardItem {
        val rawInput = value as String
        val leadingZeros = count
        // The zero-padded form is what gets rated and matched; the raw input is kept separately
        // for display.
        val number = NumberFormatUtils.format(rawInput, leadingZeros)
        val source = extra as LuckSection?

        val item: ResultItem
        // Without a section the whole card is rated with the same scale as resolve. Only the
        // number of permutations is needed, so they are counted and not stored.
        if (source == null) {
            var permutationCount = 0
            val iterator = permutations(rawInput).iterator()
            while (iterator.hasNext()) {
                iterator.next()
                // Throws instead of letting the Int counter wrap negative and produce an inverted
                // range.
                if (++permutationCount < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
            val itemTitle = title(context)
            val calculator = luckCalculator as DailyLuckCalculator
            val builder = ItemBuilder(ResultType.RESULT, itemTitle, calculator.timestamp())
            val range = 0..permutationCount
            val defaultRange = LuckCalculator.DEFAULT
            builder.setRating(calculator.calculate(10 shl leadingZeros, number, range, defaultRange))
            item = builder.build()
        } else {
            val cached = source.fetch(context, luckCalculator, false)
            val itemTitle = title(context)
            val calculator = luckCalculator as DailyLuckCalculator
            val builder = ItemBuilder(ResultType.RESULT, itemTitle, calculator.timestamp())
            builder.setRating(lookupRating(calculator, extra as LuckSection, cached, number))
            item = builder.build()
        }

        val resultTitle = title(context)
        val input = value as String
        // With mappings on, the rating formats the raw input. In either case the card shows the
        // unpadded input, not the padded number that was rated.
        val displayNumber = if (isMappings) item.rating.format(input) else input
        return CardItem(resultTitle, displayNumber, item.timestamp, item.rating, item.level)
    }

    override fun showsSearchText(): Boolean {
        return true
    }

    fun setImageResource(resId: Int) {
        val view = value as ImageView
        AppCompatImageHelper(view).setImageResource(resId)
    }

    /**
     * Requires a kind 0 holder, and only one bar is tracked at a time. The previous bar is
     * dismissed first. Then block configures the new bar, its margins are adjusted, and it is
     * shown and stored in extra.
     */
    fun showSnackbar(textRes: Int, block: (Snackbar) -> Unit) {
        val shown = extra as Snackbar?
        if (shown != null) {
            shown.dismiss()
        }
        val anchor = (value as () -> Any?).invoke() as View
        val text = anchor.resources.getText(textRes)

        val snackbar = Snackbar.make(anchor, text, Snackbar.LENGTH_LONG)
        // Forgets the bar once it is dismissed, unless a newer one has replaced it.
        val callback = object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                if (extra === transientBottomBar) extra = null
            }
        }
        snackbar.addCallback(callback)
        block(snackbar)
        val barView = snackbar.view
        ViewUtils.updateMargins(barView, ActionHandler(4, this))

        snackbar.show()
        // Stored only after show, so the callback can clear it once this bar is dismissed.
        extra = snackbar
    }

    override fun toString(): String {
        return when (kind) {
            6 -> path()
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Chooses the holder from the root tag. A gradient gives a shader-only holder, and a
         * selector gives a list holder whose count is the list's default color. Any other tag
         * throws with the parser's position.
         */
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflate(
            res: Resources,
            resId: Int,
            theme: Resources.Theme?
        ): ColorHolder {
            val r: XmlResourceParser = res.getXml(resId)
            // The parser is closed whatever the tag turns out to be.
            try {
                val attrs = Xml.asAttributeSet(r)
                var type: Int
                // Skip to the first start tag
                do {
                    // Skips the document start and any non-tag events until the root tag or the
                    // end of the document is reached.
                    type = r.next()
                } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
                if (type != XmlPullParser.START_TAG) {
                    throw XmlPullParserException("No start tag found")
                }
                val name = r.name

                if (name == "gradient") {
                    // The gradient is read again from resId by ComplexColorCompat, not from r. A
                    // null result gives a holder with neither a shader nor a list.
                    val shader = ComplexColorCompat.inflate(
                        res, resId, theme
                    )?.shader
                    return ColorHolder(shader, null, 0)
                } else if (name == "selector") {
                    // Reads from the parser that is already positioned on the root tag, so the
                    // selector is parsed from the tag just identified.
                    val colorList = ColorStateListInflaterCompat.createFromXmlInner(res, r, attrs, theme)
                    val defaultColor = colorList.defaultColor
                    return ColorHolder(null, colorList, defaultColor)
                }
                throw XmlPullParserException(
                    r.positionDescription + ": unsupported complex color tag " + name
                )
            } finally {
                r.close()
            }
        }

        /**
         * Returns the rating of the first result whose text equals numberStr exactly, zero padding
         * included. Only when no rating is found this way is one calculated from the section's
         * seed, values and spread.
         */
        suspend fun lookupRating(
            luckCalculator: LuckCalculator,
            source: LuckSection,
            results: List<ResultItem>,
            numberStr: String
        ): Int {
            val rating = results.firstOrNull { it.text == numberStr }?.rating
            if (rating != null) {
                return rating.value
            }

            val scale = source.seed
            val primaryRange = source.values
            val secondaryRange = source.spread

            return (luckCalculator as DailyLuckCalculator).calculate(scale, numberStr, primaryRange, secondaryRange)
        }
    }
}
