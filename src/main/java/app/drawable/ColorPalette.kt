package app.drawable

import android.graphics.Color

/** Colour text checks and the segment colours of the wheel. */
object ColorPalette {
    private val hex = Regex("#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})")

    /** True for "#RRGGBB" and "#AARRGGBB". */
    @JvmStatic
    fun isValid(text: String): Boolean = hex.matches(text)

    /** The alpha (0-255) of "#AARRGGBB"; 255 for "#RRGGBB". */
    @JvmStatic
    fun alphaOf(text: String): Int = if (text.length == 9) text.substring(1, 3).toInt(16) else 255

    /** The colour of segment [index] (from 1) of [size], hues spread round the circle. */
    @JvmStatic
    fun colorFor(index: Int, size: Int): Int =
        Color.HSVToColor(floatArrayOf(360f * (index - 1) / maxOf(size, 1), 0.6f, 0.95f))
}
