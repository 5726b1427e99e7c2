package com.alnevex.myluckyapp.astrology.zodiac

import android.content.Context
import app.profile.ProfileManager
import com.alnevex.myluckyapp.R
import java.util.Calendar

/** The twelve animals of the Chinese zodiac, and the user's animal. */
class ZodiacResources(@JvmField val context: Context, private val profiles: ProfileManager) {
    @JvmField
    val names: List<String> = context.resources.getStringArray(R.array.zodiac_names).toList()

    /** The index of the user's animal from the year of birth (1900 was a Rat year); -1 without one. */
    fun userAnimal(): Int {
        if (!profiles.hasDateOfBirth()) return -1
        val dob = Calendar.getInstance().apply { timeInMillis = profiles.loadProfile().dobTimeInMillis }
        return Math.floorMod(dob.get(Calendar.YEAR) - 1900, names.size)
    }
}
