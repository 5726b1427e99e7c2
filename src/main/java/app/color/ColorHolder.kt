package app.color

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.attributes.AttributeSaver
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.calculator.LuckCalculator2
import app.checks.EntryChecks
import app.collections.CapacityUtils
import app.gradient.ColorStops
import app.helper.AppUtils
import app.imaging.ImageStyleables
import app.json.Tombstone
import app.lambda.BoundLambda
import app.lambda.SimpleLambda
import app.maps.DuplicateKey
import app.maps.RegularMap
import app.lookup.CardItem
import app.drawable.PermutationsBlock
import app.wheel.spin.OrderComparator
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.res.ColorStateListLoader
import app.res.ResourceAttrs
import app.resources.DrawableLoader
import app.result.ItemBuilder
import app.results.ResultItem
import app.results.ResultType
import app.sequence.BlockSequence
import app.sequence.SequenceOps
import app.sequence.TransformedSequence
import app.serial.Descriptor
import app.serial.Kinds
import com.google.android.material.snackbar.Snackbar
import app.horoscope.HoroscopeSection
import app.styleable.StyleableIds
import app.drawable.NumberFormatUtils
import app.text.StringMatching
import app.tint.ImageTint
import app.tools.NumberTool
import app.typed.TintedAttributes
import app.description.DescriptionBuilder
import app.util.StampedValue
import app.view.ViewHooks
import app.widget.DrawableHelper
import app.widget.TintManager
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.R
import com.google.android.material.snackbar.SnackbarContentLayout
import java.io.IOException
import java.util.Arrays
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * One holder serves several roles picked by kind, reusing value, extra and count differently per
 * role. 1 is a complex color, 0 is a bar anchor, 2 is a number tool, 5 is an image view helper and
 * 4 is a key/value builder. toString prints path() only for kind 6.
 */
class ColorHolder : NumberTool {
    // Role of this holder, fixed by the constructor that created it
    val kind: Int

    var count: Int = 0

    var value: Any? = null

    var extra: Any? = null

    /**
     * The marker byte only tells this signature apart. kind is whatever the caller passes, and the
     * fields stay empty until set elsewhere.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    /**
     * Built by inflate with exactly one of shader or colorList set. count holds the default color,
     * which is 0 for gradients.
     */
    constructor(shader: Shader?, colorList: ColorStateList?, defaultColor: Int) {
        this.kind = 1
        this.value = shader
        this.extra = colorList
        this.count = defaultColor
    }

    /**
     * The provider is invoked on every showSnackbar call to get the anchor view. extra later holds
     * the last bar shown.
     */
    constructor(viewProvider: () -> Any?) {
        this.kind = 0
        value = viewProvider
    }

    /**
     * count is the leading-zero width used when formatting. A null source means ratings are
     * calculated directly, not looked up.
     */
    constructor(number: String, leadingZeros: Int, source: HoroscopeSection?) {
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
     * Keys and values alternate in one flat array, so expectedSize 3 gives 6 slots. count is the
     * number of pairs stored, not slots.
     */
    constructor(expectedSize: Int) {
        this.kind = 4
        value = arrayOfNulls<Any>(expectedSize * 2)
        this.count = 0
    }


    /**
     * The tint comes from extra, and a null tint leaves the drawable untouched. Run again after
     * every drawable change.
     */
    fun applyImageTint() {
        val view = value as ImageView
        val drawable = view.drawable
        if (drawable != null) {
            DrawableHelper.fix(drawable)
        }
        if (drawable != null) {
            val tint = extra as ImageTint?
            if (tint != null) {
                TintManager.tintDrawable(drawable, tint, view.drawableState)
            }
        }
    }


    /**
     * extra must hold a Long timestamp and value a String, or the casts throw.
     */
    fun buildEntry(): StampedValue {
        if (!"".isEmpty()) {
            throw IllegalStateException("Missing required properties:" + "")
        }
        val text = value as String
        val timestamp = extra as Long
        val code = count
        return StampedValue(code, timestamp, text)
    }


    /**
     * True only for a color list with no shader whose list is stateful, so gradients never count
     * as stateful.
     */
    fun hasStatefulTint(): Boolean {
        return value == null && extra != null && (extra as ColorStateList).isStateful
    }


    /**
     * A duplicate key already recorded in extra fails before building. extra is read again after
     * create because this holder is passed into it.
     */
    fun createResult(): RegularMap {
        val extra = this.extra as DuplicateKey?
        if (null != extra) {
            throw extra.exception()
        }
        val result = RegularMap.create(count, value as Array<Any?>, this)
        val extra2 = this.extra as DuplicateKey?
        if (null != extra2) {
            throw extra2.exception()
        }
        return result
    }


    /**
     * Walks entries 0..count inclusive, with extra as an index array parallel to value. List
     * descriptors add [i] unless the index is -1, other descriptors add .name for indexes of 0 or
     * more, plain keys add ['key'], and the tombstone adds nothing. A list at index 2 followed by
     * an element named id gives "$[2].id".
     */
    fun path(): String {
        val builder = StringBuilder("$")
        val depth = count + 1
        for (i in 0 until depth) {
            val element = (value as Array<Any?>)[i]
            if (element is Descriptor) {
                if (element.kind() == Kinds.LIST) {
                    if ((extra as IntArray)[i] != -1) {
                        builder.append("[")
                        builder.append((extra as IntArray)[i])
                        builder.append("]")
                    }
                } else {
                    val index = (extra as IntArray)[i]
                    if (index >= 0) {
                        builder.append(".")
                        builder.append(element.elementName(index))
                    }
                }
            } else if (element !== Tombstone.instance) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }


    /**
     * Attributes are saved before they are read. The typed array is recycled in finally even if
     * loading a drawable throws.
     */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val view = value as ImageView
        val context = view.context
        val styleable = ImageStyleables.appCompatImageView
        val tinted = TintedAttributes.obtain(context, attrs, styleable, defStyleAttr)
        AttributeSaver.saveAttributes(view, view.context, styleable, attrs, tinted.array as TypedArray, defStyleAttr)
        try {
            var drawable = view.drawable
            val array = tinted.array as TypedArray
            if (drawable == null) {
                // The source resource is used only when the view has no drawable yet, and -1 means
                // none was given.
                val resourceId = array.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = DrawableLoader.load(view.context, resourceId)
                    if (drawable != null) {
                        view.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.fix(drawable)
            }
            // Index 2 is the tint list and index 3 the tint mode. Each is applied only when
            // present, so missing ones keep the view's current values.
            if (array.hasValue(2)) {
                view.imageTintList = tinted.colorStateList(2)
            }
            if (array.hasValue(3)) {
                view.imageTintMode = DrawableHelper.parseTintMode(array.getInt(3, -1), null)
            }
        } finally {
            tinted.recycle()
        }
    }


    /**
     * Rates the input and each of its permutations, then sorts, moves a preferred item up and
     * inserts a summary header.
     */
    override suspend fun resolve(context: Context, luckCalculator: LuckCalculator, isMappings: Boolean): List<ResultItem> {
        val rawInput = value as String

        val permutations: List<String> = SequenceOps.toList(
            SequenceOps.prepare(
                TransformedSequence(BlockSequence(PermutationsBlock(rawInput, null)), SimpleLambda(11), 0)
            )
        )
        val calculator = luckCalculator as LuckCalculator2
        val time = calculator.timestamp()
        val source = extra as HoroscopeSection?

        val results: ArrayList<ResultItem>
        if (source == null) {
            // toSet keeps first-seen order and drops repeats, so the raw input stays first. Input
            // "112" keeps 112, 121 and 211 once each.
            val numbers = (listOf(rawInput) + permutations).toSet().toList()
            results = ArrayList(numbers.size)
            for (number in numbers) {
                val displayNumber = NumberFormatUtils.format(number, count)
                val builder = ItemBuilder(ResultType.RESULT, displayNumber, time)
                // The scale is 10 shifted left by count: 0 zeros gives 10 and 2 gives 40. The
                // range bound is the permutation list size before duplicates are dropped.
                val scale = 10 shl count
                val range = 0..permutations.size
                val defaultRange = LuckCalculator.DEFAULT
                builder.setRating(calculator.calculate(scale, displayNumber, range, defaultRange))
                results.add(builder.build())
            }
        } else {
            // Cached results are loaded once, then each number is looked up in them before falling
            // back to the source's own ranges.
            val cached = source.fetch(context, calculator, false)
            val numbers = (listOf(value as String) + permutations).toSet().toList()
            results = ArrayList(numbers.size)
            for (number in numbers) {
                val displayNumber = NumberFormatUtils.format(number, count)
                val builder = ItemBuilder(ResultType.RESULT, displayNumber, time)
                val levelValue = lookupRating(calculator, extra as HoroscopeSection, cached, displayNumber)
                builder.setRating(levelValue)
                results.add(builder.build())
            }
        }

        // The preferred item is moved after sorting, so it ends up first whatever the comparator
        // decides.
        val sortedResults = results.sortedWith(OrderComparator(6))

        // Move the first item the predicate accepts to the top
        val isPreferred = BoundLambda(5, this)
        val mutableResults = sortedResults.toMutableList()
        val preferredIndex = mutableResults.indexOfFirst { isPreferred.invoke(it) as Boolean }
        if (preferredIndex != -1) {
            mutableResults.add(0, mutableResults.removeAt(preferredIndex))
        }

        // The header reports at most 25 items
        val summaryCount = Math.min(mutableResults.size, 25)

        val listResult = mutableResults.toMutableList()

        // With a single item no header is added. The header goes at index 1, so the preferred item
        // stays on top, and it takes its time from that item.
        if (listResult.size >= 2) {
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
        return AppUtils.activityDescription(context)
    }

    override fun title(context: Context): String {
        return context.getString(R.string.all_permutations_title)
    }

    /**
     * The source's key wins when it has one. Otherwise the key depends only on count, not on the
     * number itself.
     */
    override fun cacheKey(context: Context, luckCalculator: LuckCalculator): String {
        val source = extra as HoroscopeSection?
        if (source != null) {
            val key = source.name
            if (key != null) {
                return key
            }
        }
        return "number_$count"
    }

    /**
     * Counts permutations without storing them, then rates the formatted number once using the
     * same scale rule as resolve.
     */
    override suspend fun resolveNumber(context: Context, luckCalculator: LuckCalculator, isMappings: Boolean): CardItem {
        val rawInput = value as String
        val leadingZeros = count
        val number = NumberFormatUtils.format(rawInput, leadingZeros)
        val source = extra as HoroscopeSection?

        val item: ResultItem
        if (source == null) {
            var permutationCount = 0
            val iterator = SequenceOps.prepare(
                TransformedSequence(BlockSequence(PermutationsBlock(rawInput, null)), SimpleLambda(11), 0)
            ).iterator()
            while (iterator.hasNext()) {
                iterator.next()
                // Pre-increment then check, so a wrap past Int.MAX_VALUE throws instead of giving
                // a negative range.
                if (++permutationCount < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
            val itemTitle = title(context)
            val calculator = luckCalculator as LuckCalculator2
            val builder = ItemBuilder(ResultType.RESULT, itemTitle, calculator.timestamp())
            val range = 0..permutationCount
            val defaultRange = LuckCalculator.DEFAULT
            builder.setRating(calculator.calculate(10 shl leadingZeros, number, range, defaultRange))
            item = builder.build()
        } else {
            val cached = source.fetch(context, luckCalculator, false)
            val itemTitle = title(context)
            val calculator = luckCalculator as LuckCalculator2
            val builder = ItemBuilder(ResultType.RESULT, itemTitle, calculator.timestamp())
            builder.setRating(lookupRating(calculator, extra as HoroscopeSection, cached, number))
            item = builder.build()
        }

        val resultTitle = title(context)
        val input = value as String
        val displayNumber = if (isMappings) item.rating.format(input) else input
        return CardItem(resultTitle, displayNumber, item.timestamp, item.rating, item.level)
    }

    override fun isAvailable(): Boolean {
        return true
    }

    /**
     * Needs (count + 1) * 2 slots, so with 3 pairs stored it needs 8. The array grows before the
     * null check, so a rejected pair can leave it larger with count unchanged.
     */
    fun addPair(key: Any?, entryValue: Any?) {
        val needed = (this.count + 1) * 2
        val entries = this.value as Array<Any?>
        if (needed > entries.size) {
            this.value = Arrays.copyOf(entries, CapacityUtils.expandedCapacity(entries.size, needed))
        }
        EntryChecks.checkEntryNotNull(key, entryValue)
        val objects = this.value as Array<Any?>
        val index = this.count
        val slot = index * 2
        objects[slot] = key
        objects[slot + 1] = entryValue
        count = index + 1
    }

    /**
     * Grows once for the whole batch so that each addPair below already finds room.
     */
    fun addAllPairs(entries: Collection<Map.Entry<*, *>>) {
        if (entries is Collection<*>) {
            val size = count
            val needed = (entries.size + size) * 2
            val objects = value as Array<Any?>
            if (needed > objects.size) {
                value = Arrays.copyOf(objects, CapacityUtils.expandedCapacity(objects.size, needed))
            }
        }
        for (entry in entries) {
            addPair(entry.key, entry.value)
        }
    }

    /**
     * resId 0 clears the image. The tint is reapplied in both cases.
     */
    fun setImageResource(resId: Int) {
        val view = value as ImageView
        if (resId != 0) {
            val drawable = DrawableLoader.load(view.context, resId)
            if (drawable != null) {
                DrawableHelper.fix(drawable)
            }
            view.setImageDrawable(drawable)
        } else {
            view.setImageDrawable(null)
        }
        applyImageTint()
    }

    /**
     * Any bar shown earlier from this holder is dismissed first.
     */
    fun showSnackbar(textRes: Int, block: (Snackbar) -> Unit) {
        val shown = extra as Snackbar?
        if (shown != null) {
            shown.dismiss()
        }
        val anchor = (value as () -> Any?).invoke() as View
        val text = anchor.resources.getText(textRes)

        val snackbar = Snackbar.make(anchor, text, Snackbar.LENGTH_LONG)
        val callback = SnackbarCallback(this)
        snackbar.addCallback(callback)
        // block runs after the text is set and before the duration is worked out, so an action it
        // adds changes the duration through hasAction.
        block(snackbar)
        val barView = snackbar.view
        ViewHooks.attach(barView, BoundLambda(4, this))

        snackbar.show()
        // Kept so that the next call can dismiss this bar.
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
         * Skips to the first start tag. A gradient becomes a shader holder and a selector a color
         * list holder with its default color. Any other tag, or no tag at all, throws.
         */
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflate(
            res: Resources,
            resId: Int,
            theme: Resources.Theme?
        ): ColorHolder {
            val r: XmlResourceParser = res.getXml(resId)
            val attrs = Xml.asAttributeSet(r)
            var type: Int
            // Skip to the first start tag
            do {
                type = r.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            val name = r.name

            if (name == "gradient") {
                val shader = createGradientShader(
                    res, theme, r, attrs
                )
                return ColorHolder(shader, null, 0)
            } else if (name == "selector") {
                val colorList = ColorStateListLoader.inflate(res, r, attrs, theme)
                val defaultColor = colorList.defaultColor
                return ColorHolder(null, colorList, defaultColor)
            }
            throw XmlPullParserException(
                r.positionDescription + ": unsupported complex color tag " + name
            )
        }

        @Throws(XmlPullParserException::class, IOException::class)
        private fun createGradientShader(
            r: Resources, theme: Resources.Theme?,
            parser: XmlResourceParser, attrs: AttributeSet
        ): Shader {
            val name = parser.name
            if (name != "gradient") {
                throw XmlPullParserException(
                    parser.positionDescription + ": invalid gradient color tag " + name
                )
            }
            // Each attribute is read only if the tag has it, so missing values are 0. The numbers
            // are indexes into the gradient styleable.
            val a = ResourceAttrs.obtain(
                r,
                theme, attrs,
                StyleableIds.gradientColor
            )
            val startX = if (ResourceAttrs.has(parser, "startX"))
                a.getFloat(8, 0f)
            else 0f
            val startY = if (ResourceAttrs.has(parser, "startY"))
                a.getFloat(9, 0f)
            else 0f
            val endX = if (ResourceAttrs.has(parser, "endX"))
                a.getFloat(10, 0f)
            else 0f
            val endY = if (ResourceAttrs.has(parser, "endY"))
                a.getFloat(11, 0f)
            else 0f
            val centerX = if (ResourceAttrs.has(parser, "centerX"))
                a.getFloat(3, 0f)
            else 0f
            val centerY = if (ResourceAttrs.has(parser, "centerY"))
                a.getFloat(4, 0f)
            else 0f
            val type = if (ResourceAttrs.has(parser, "type"))
                a.getInt(2, 0)
            else 0
            val startColor = if (ResourceAttrs.has(parser, "startColor"))
                a.getColor(0, 0)
            else 0
            // Decides between three and two stops when no item children are given.
            val hasCenterColor = ResourceAttrs.has(parser, "centerColor")
            val centerColor = if (ResourceAttrs.has(parser, "centerColor"))
                a.getColor(7, 0)
            else 0
            val endColor = if (ResourceAttrs.has(parser, "endColor"))
                a.getColor(1, 0)
            else 0
            val tileMode = if (ResourceAttrs.has(parser, "tileMode"))
                a.getInt(6, 0)
            else 0
            val gradientRadius = if (ResourceAttrs.has(parser, "gradientRadius"))
                a.getFloat(5, 0f)
            else 0f
            a.recycle()
            val colors = createColorStops(
                r, parser, attrs,
                theme, startColor, centerColor, endColor, hasCenterColor
            )
            val shader: Shader
            // Radial (1) needs a positive radius. Sweep (2) ignores the radius and tile mode. Any
            // other type is linear.
            when (type) {
                1 -> {
                    if (gradientRadius <= 0) {
                        throw XmlPullParserException(
                            "<gradient> tag requires 'gradientRadius' "
                                    + "attribute with radial type"
                        )
                    }
                    shader = RadialGradient(
                        centerX, centerY,
                        gradientRadius, colors.colors as IntArray, colors.offsets as FloatArray?,
                        parseTileMode(tileMode)
                    )
                }
                2 -> {
                    shader = SweepGradient(
                        centerX, centerY,
                        colors.colors as IntArray, colors.offsets as FloatArray?
                    )
                }
                else -> shader = LinearGradient(
                    startX, startY, endX, endY,
                    colors.colors as IntArray, colors.offsets as FloatArray?,
                    parseTileMode(tileMode)
                )
            }
            return shader
        }

        @Throws(IOException::class, XmlPullParserException::class)
        private fun createColorStops(
            r: Resources,
            parser: XmlResourceParser, attrs: AttributeSet, theme: Resources.Theme?,
            startColor: Int, centerColor: Int, endColor: Int, hasCenterColor: Boolean
        ): ColorStops {
            var colors: ColorStops? = null
            // Only item tags directly inside the gradient count, and deeper tags are skipped. The
            // loop ends at the closing tag shallower than that depth or at the end of the
            // document.
            val depth = parser.depth + 1
            // Iterate to depth 1 subtags and read color and offset attributes.
            var offsets: ArrayList<Float>? = null
            var colorList: ArrayList<Int>? = null
            var type: Int
            while (true) {
                type = parser.next()
                if (type == XmlPullParser.END_DOCUMENT) {
                    break
                }
                val innerDepth = parser.depth
                if (innerDepth < depth && type == XmlPullParser.END_TAG) {
                    break
                }
                if (type != XmlPullParser.START_TAG) {
                    continue
                }
                // Each item needs both a color and an offset, or parsing stops with an error.
                if (innerDepth > depth || parser.name != "item") {
                    continue
                }
                val a = ResourceAttrs.obtain(
                    r,
                    theme, attrs,
                    StyleableIds.gradientColorItem
                )
                val hasColor = a.hasValue(0)
                val hasOffset = a.hasValue(1)

                if (hasColor && hasOffset) {
                    val color = a.getColor(0, 0)
                    val offset = a.getFloat(1, 0f)
                    a.recycle()
                    if (colorList == null) {
                        colorList = ArrayList()
                        offsets = ArrayList()
                    }
                    colorList.add(color)
                    offsets?.add(offset)
                } else {
                    throw XmlPullParserException(
                        (parser.positionDescription
                                + ": <item> tag requires a 'color' attribute and a 'offset' "
                                + "attribute!")
                    )
                }
            }

            // Any items replace the start, center and end colors entirely.
            if (colorList != null && colorList.size > 0) {
                colors = ColorStops(colorList, offsets!!)
            }
            if (colors == null) {
                colors = if (hasCenterColor) {
                    ColorStops(startColor, centerColor, endColor)
                } else {
                    ColorStops(startColor, endColor)
                }
            }
            return colors
        }

        /**
         * 1 is REPEAT, 2 is MIRROR, and 0 or any unknown value is CLAMP.
         */
        private fun parseTileMode(tileMode: Int): Shader.TileMode {
            return when (tileMode) {
                1 -> Shader.TileMode.REPEAT
                2 -> Shader.TileMode.MIRROR
                else -> Shader.TileMode.CLAMP
            }
        }

        suspend fun lookupRating(
            luckCalculator: LuckCalculator,
            source: HoroscopeSection,
            results: List<ResultItem>,
            numberStr: String
        ): Int {
            // The first cached result whose text matches wins. Only when none matches is the
            // rating calculated from the source's scale and ranges.
            val rating = results.firstOrNull { StringMatching.matches(it.text, numberStr) }?.rating
            if (rating != null) {
                return rating.value
            }

            val scale = source.seed
            val primaryRange = source.values
            val secondaryRange = source.spread

            return (luckCalculator as LuckCalculator2).calculate(scale, numberStr, primaryRange, secondaryRange)
        }
    }
}
