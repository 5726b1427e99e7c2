package com.alnevex.myluckyapp.astrology.horoscope

import android.content.Context
import app.profile.ProfileManager
import com.alnevex.myluckyapp.R
import java.util.Calendar

/** The twelve signs of the western horoscope: names, icons, date ranges, and the user's sign. */
class HoroscopeResources(@JvmField val context: Context, private val profiles: ProfileManager) {

    /** One sign: its name and its first and last day as (month, day), months from 1. */
    class Sign(val labelRes: Int, val startDate: Pair<Int, Int>, val endDate: Pair<Int, Int>)

    @JvmField
    val count: Int = signs.size

    /** The sign indices. */
    @JvmField
    val secondary: IntRange = signs.indices

    fun getSignName(index: Int): String = signs.getOrNull(index)?.let { context.getString(it.labelRes) } ?: ""

    fun getIcon(index: Int): Int = icons.getOrElse(index) { R.drawable.ic_card_default }

    fun level(index: Int): Int = getIcon(index)

    fun label(index: Int): String = getSignName(index)

    /** The index of the user's sign from the date of birth; -1 without one. */
    fun userSign(): Int {
        if (!profiles.hasDateOfBirth()) return -1
        val dob = Calendar.getInstance().apply { timeInMillis = profiles.loadProfile().dobTimeInMillis }
        val date = (dob.get(Calendar.MONTH) + 1) * 100 + dob.get(Calendar.DAY_OF_MONTH)
        return signs.indexOfFirst { sign ->
            val start = sign.startDate.first * 100 + sign.startDate.second
            val end = sign.endDate.first * 100 + sign.endDate.second
            if (start <= end) date in start..end else date >= start || date <= end
        }
    }

    companion object {
        val signs = listOf(
            Sign(R.string.sign_aries, 3 to 21, 4 to 19),
            Sign(R.string.sign_taurus, 4 to 20, 5 to 20),
            Sign(R.string.sign_gemini, 5 to 21, 6 to 20),
            Sign(R.string.sign_cancer, 6 to 21, 7 to 22),
            Sign(R.string.sign_leo, 7 to 23, 8 to 22),
            Sign(R.string.sign_virgo, 8 to 23, 9 to 22),
            Sign(R.string.sign_libra, 9 to 23, 10 to 22),
            Sign(R.string.sign_scorpio, 10 to 23, 11 to 21),
            Sign(R.string.sign_sagittarius, 11 to 22, 12 to 21),
            Sign(R.string.sign_capricorn, 12 to 22, 1 to 19),
            Sign(R.string.sign_aquarius, 1 to 20, 2 to 18),
            Sign(R.string.sign_pisces, 2 to 19, 3 to 20),
        )

        /** The signs' icons, in the order of [signs]. */
        val icons = listOf(
            R.drawable.sign_aries, R.drawable.sign_taurus, R.drawable.sign_gemini, R.drawable.sign_cancer,
            R.drawable.sign_leo, R.drawable.sign_virgo, R.drawable.sign_libra, R.drawable.sign_scorpio,
            R.drawable.sign_sagittarius, R.drawable.sign_capricorn, R.drawable.sign_aquarius, R.drawable.sign_pisces,
        )

        /** "month/day", e.g. "3/21". */
        fun formatRange(month: Int, day: Int): String = "$month/$day"

        /** The first sign. */
        fun getDefaultState(): Sign = signs.first()
    }
}
