package app.calculator

import app.profile.ProfileManager
import app.result.CardResult
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import java.util.Calendar

/**
 * The luck engine. A score mixes the profile's date (and time) of birth, the day given by
 * [source], the section's seed plus the hash of the value's key, and the value range; the same
 * inputs always give the same score, another day another one.
 */
class DailyLuckCalculator(
    private val profiles: ProfileManager,
    private val source: () -> Calendar,
) : LuckCalculator {

    override fun isValid(): Boolean = profiles.hasDateOfBirth()

    override fun timestamp(): Long = source().timeInMillis

    override fun calculate(seed: Int, key: String, values: IntRange, spread: IntRange): Int {
        if (!isValid()) return -1
        val day = source()
        var h = mix(profiles.loadProfile().dobTimeInMillis)
        h = mix(h xor (day.get(Calendar.YEAR) * 1000L + day.get(Calendar.DAY_OF_YEAR)))
        h = mix(h xor ((values.first.toLong() shl 32) or (values.last.toLong() and 0xffffffffL)))
        // The day's luck of the section (its value range) weighs 60 %, the value's own 40 %, so a
        // day's best values are rated higher on a lucky day. seed + hash(key): a value rated by
        // key and one rated by its hash as the seed agree.
        val valueLuck = mix(h xor (seed + key.hashCode()).toLong())
        val size = spread.last.toLong() - spread.first + 1
        if (size <= 0) return spread.first
        val share = 0.6 * unit(h) + 0.4 * unit(valueLuck)
        return (spread.first + (share * size).toLong().coerceAtMost(size - 1)).toInt()
    }

    /** [x] as a fraction in [0, 1). */
    private fun unit(x: Long): Double = (x ushr 11) * (1.0 / (1L shl 53))

    override fun draw(seed: Int, values: IntRange, spread: IntRange): CardResult =
        LuckRanking.best(this, 1, seed, values, spreadRange = spread).first()

    private fun mix(x: Long): Long {
        var z = x + -0x61c8864680b583ebL
        z = (z xor (z ushr 30)) * -0x40a7b892e31b1a47L
        z = (z xor (z ushr 27)) * -0x6b2fb644ecceee15L
        return z xor (z ushr 31)
    }
}
