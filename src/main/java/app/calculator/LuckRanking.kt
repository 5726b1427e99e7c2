package app.calculator

import app.result.CardResult
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** Luck utilities: rate the values of a range and keep the best. */
object LuckRanking {

    /** Ranges wider than this are rated on a fixed sample of values. */
    private const val SAMPLE = 4096

    /**
     * The [listSize] best-rated values of [values] (each rated with its number as the key), best
     * first, of which the first [count] are returned; one [CardResult.EMPTY] when the calculator
     * is not valid.
     */
    @JvmStatic
    fun best(
        calc: LuckCalculator,
        count: Int,
        seed: Int,
        values: IntRange,
        listSize: Int = count,
        spreadRange: IntRange = LuckCalculator.DEFAULT,
    ): List<CardResult> {
        if (!calc.isValid()) return listOf(CardResult.EMPTY)
        val time = calc.timestamp()
        val size = values.last.toLong() - values.first + 1
        val candidates: Iterable<Int> = if (size <= SAMPLE) {
            values
        } else {
            // A fixed, seed-dependent sample: the same for every day and profile.
            val random = java.util.Random(seed.toLong())
            (0 until SAMPLE).map { (values.first + Math.floorMod(random.nextLong(), size)).toInt() }.distinct()
        }
        return candidates
            .map { CardResult(it, calc.calculate(seed, it.toString(), values, spreadRange), time) }
            .sortedWith(compareByDescending<CardResult> { it.score }.thenBy { it.value })
            .take(listSize)
            .take(count)
    }

    /** The rating of the one value whose salt is [seed] (the key's hash already added). */
    @JvmStatic
    fun rate(calc: LuckCalculator, seed: Int, values: IntRange, spread: IntRange): CardResult =
        CardResult(seed, calc.calculate(seed, "", values, spread), calc.timestamp())
}
