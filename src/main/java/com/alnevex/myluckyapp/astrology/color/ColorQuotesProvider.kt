package com.alnevex.myluckyapp.astrology.color

import android.content.Context
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** The short lines shown under a colour. */
class ColorQuotesProvider(context: Context) {
    private val quotes: List<String> = context.resources.getStringArray(R.array.color_quotes).toList()

    /** The day's line for [seed]. */
    fun quoteFor(calculator: LuckCalculator, seed: Int): String =
        quotes[Math.floorMod(calculator.calculate(seed, "quote", quotes.indices, quotes.indices), quotes.size)]
}
