package com.alnevex.myluckyapp.months

import java.text.DateFormatSymbols

/** The twelve month names of the default locale, for the months wheel preset. */
class Months {
    private val names = DateFormatSymbols.getInstance().months

    val range: IntRange = 0 until 12

    fun name(index: Int): String = names[index]
}
