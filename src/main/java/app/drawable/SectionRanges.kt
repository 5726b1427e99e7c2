package app.drawable

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** Value ranges of the number fields and the lotteries, and the rating bands of the result list. */
object SectionRanges {
    @JvmField val oneDigits: IntRange = 0..9
    @JvmField val twoDigits: IntRange = 0..99
    @JvmField val threeDigits: IntRange = 0..999
    @JvmField val fourDigits: IntRange = 0..9999
    @JvmField val fiveDigits: IntRange = 0..99999
    @JvmField val sixDigits: IntRange = 0..999999
    @JvmField val sevenDigits: IntRange = 0..9999999

    @JvmField val lottery649: IntRange = 1..49
    @JvmField val lottery652: IntRange = 1..52
    @JvmField val lottery655: IntRange = 1..55
    @JvmField val lottery658: IntRange = 1..58
    @JvmField val lottery660: IntRange = 1..60
    @JvmField val lottery675: IntRange = 1..75
    @JvmField val lottery690: IntRange = 1..90
    @JvmField val lottery737: IntRange = 1..37
    @JvmField val lottery745: IntRange = 1..45
    @JvmField val lottoUk: IntRange = 1..59
    @JvmField val megaMillions: IntRange = 1..70
    @JvmField val megaMillionsBonus: IntRange = 1..25

    /** Spread of the looked-up numbers' scores. */
    @JvmField val BOUNDS: IntRange = LuckCalculator.FULL_RANGE

    /** Spread and second range of the tarot section. */
    @JvmField val defaultRange: IntRange = LuckCalculator.DEFAULT
    @JvmField val resultRange: IntRange = LuckCalculator.FULL_RANGE

    /** Values of the overall rating (it rates its sections, not values). */
    @JvmField val overallValues: IntRange = IntRange.EMPTY

    // Rating bands of the result list's comment, from the lowest (6..20) to the highest (75..85).
    @JvmField val RANGE_V: IntRange = 6..20
    @JvmField val RANGE_S: IntRange = 21..35
    @JvmField val RANGE_R: IntRange = 36..49
    @JvmField val RANGE_L: IntRange = 50..61
    @JvmField val RANGE_M: IntRange = 62..74
    @JvmField val RANGE_O: IntRange = 75..85
}
