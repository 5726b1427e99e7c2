package com.alnevex.myluckyapp.probe

/** Set at start: true when the install lacks the appcompat drawables (a side-loaded split APK). */
object ServiceProbe {
    var isSideLoaded = false
}
