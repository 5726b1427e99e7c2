/*
 * All ranges are inclusive and hold only the number pool. For example, LOTTERY_5_49 is 1..49; how
 * many numbers a ticket picks is not stored here.
 */
package app.drawable

/** Number ranges of the lotteries (read off each game's ticket pattern). */
object NumberRanges {
    /**
     * El Gordo's extra number starts at 0, unlike every other range in this object, which starts
     * at 1.
     */
    @JvmField val EL_GORDO_MAIN: IntRange = 1..54
    @JvmField val EL_GORDO_EXTRA: IntRange = 0..9
    @JvmField val EURO_MILLIONS_MAIN: IntRange = 1..50
    @JvmField val EURO_MILLIONS_EXTRA: IntRange = 1..12
    @JvmField val LOTTERY_5_31: IntRange = 1..31
    @JvmField val LOTTERY_5_39: IntRange = 1..39
    @JvmField val LOTTERY_5_49: IntRange = 1..49
    @JvmField val LOTTERY_5_59: IntRange = 1..59
    @JvmField val LOTTERY_5_90: IntRange = 1..90
    @JvmField val LOTTERY_6_42: IntRange = 1..42
    @JvmField val LOTTERY_6_45: IntRange = 1..45
}
