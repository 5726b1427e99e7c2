package com.alnevex.myluckyapp.luck.calculator

import app.result.CardResult

/**
 * The app's deterministic luck engine: a stable score for a value of a section, from the user's
 * profile and the day.
 */
interface LuckCalculator {

    /**
     * The score (within [spread]) of the value [key] of a section with salt [seed] and value range
     * [values]; -1 when the calculator is not valid.
     */
    fun calculate(seed: Int, key: String, values: IntRange, spread: IntRange): Int

    /** The best-rated value of [values] for [seed]. */
    fun draw(seed: Int, values: IntRange, spread: IntRange): CardResult

    /** The time of the day the scores are for. */
    fun timestamp(): Long

    /** False while the profile has no date of birth. */
    fun isValid(): Boolean

    companion object {
        /** Scores are percentages. */
        @JvmField
        val FULL_RANGE: IntRange = 0..100

        @JvmField
        val DEFAULT: IntRange = FULL_RANGE

        /** Spread for value ranges of up to 12 values. */
        @JvmField
        val SHORT_RANGE: IntRange = 10..95

        /** Spread for wider value ranges. */
        @JvmField
        val LONG_RANGE: IntRange = FULL_RANGE
    }
}
