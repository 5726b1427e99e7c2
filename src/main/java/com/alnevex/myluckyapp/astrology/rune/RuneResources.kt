package com.alnevex.myluckyapp.astrology.rune

import android.content.Context
import com.alnevex.myluckyapp.R

/** The runes of the rune section, by index. */
class RuneResources(context: Context) {
    @JvmField
    val runeNames: List<String> = context.resources.getStringArray(R.array.rune_names).toList()

    /** Index of the rune [name] (case ignored), -1 when it is none. */
    fun indexOf(name: String): Int = runeNames.indexOfFirst { it.equals(name, ignoreCase = true) }
}
