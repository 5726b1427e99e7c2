package com.alnevex.myluckyapp.components.favourites

import android.content.SharedPreferences

/** The favourite search terms: the string set "fav", entries trimmed and upper-cased. */
class FavouritesManager(val preferences: SharedPreferences) {
    fun isFavourite(text: String): Boolean =
        preferences.getStringSet("fav", emptySet())!!.contains(text)
}
