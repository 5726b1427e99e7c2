/*
 * Builds the intent that starts WheelCustomizeActivity, copying the strings into an ArrayList
 * extra keyed "list".
 */
package app.navigation

import android.content.Context
import android.content.Intent
import com.alnevex.myluckyapp.wheel.customize.WheelCustomizeActivity

object WheelCustomizeIntents {
    /** Opens the customize screen on [list]. */
    @JvmStatic
    fun newIntent(context: Context, list: List<String>): Intent =
        Intent(context, WheelCustomizeActivity::class.java).putStringArrayListExtra("list", ArrayList(list))
}
