package com.alnevex.myluckyapp.astrology.color

import android.content.Context
import android.graphics.Color
import com.alnevex.myluckyapp.R
import java.util.Locale

/** The colour palette: names and #RRGGBB values by index. */
class ColorResources(context: Context) {
    @JvmField
    val names: List<String> = context.resources.getStringArray(R.array.color_names).toList()
    private val values: List<String> = context.resources.getStringArray(R.array.color_values).toList()

    /** The index of the colour "#RRGGBB" (case ignored), -1 when it is not in the palette. */
    fun indexOf(hex: String): Int = values.indexOfFirst { it.equals(hex, ignoreCase = true) }

    /** The name of palette colour [index]; the name with the alpha in percent when not opaque. */
    fun nameOf(index: Int, source: String, alpha: Int): String {
        val name = names.getOrNull(index) ?: source.uppercase(Locale.ROOT)
        return if (alpha in 0..254) "$name ${alpha * 100 / 255}%" else name
    }

    fun colorOf(index: Int): Int = Color.parseColor(values[index])
}
