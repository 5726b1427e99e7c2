package app.widget

import android.app.Dialog
import com.alnevex.myluckyapp.MainActivity

/** The screen of the dictionary search ([host]) and its progress dialog while a search runs. */
class SearchProgress(@JvmField val host: MainActivity) {
    @JvmField
    var dialog: Dialog? = null
}
