package com.alnevex.myluckyapp.zodiac

/** The twelve zodiac signs (Aries to Pisces, as their Unicode symbols) for the zodiac wheel preset. */
class DefaultZodiacSigns {
    val count: Int = 12

    val range: IntRange = 0 until count

    fun name(index: Int): String = (0x2648 + index).toChar().toString()
}
