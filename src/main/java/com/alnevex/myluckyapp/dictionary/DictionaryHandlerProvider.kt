package com.alnevex.myluckyapp.dictionary

import android.content.Context
import app.luck.Match
import app.luck.Matcher

/** The dictionary search: the first matcher that recognises the text, else the fallback. */
class DictionaryHandlerProvider(private val fallback: Matcher, private val matchers: () -> Any) {

    /** [query] is trimmed and upper-cased by the callers. */
    fun find(context: Context, query: String): Match {
        @Suppress("UNCHECKED_CAST")
        for (matcher in matchers() as List<Matcher>) {
            matcher.match(context, query, query)?.let { return it }
        }
        return fallback.match(context, query, query)!!
    }
}
