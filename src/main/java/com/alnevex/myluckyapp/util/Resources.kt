package com.alnevex.myluckyapp.util

import android.content.Context

/** True when the package has a drawable of that name. */
fun resourceExists(context: Context, name: String): Boolean =
    context.resources.getIdentifier(name, "drawable", context.packageName) != 0
