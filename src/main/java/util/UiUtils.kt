package util

import android.content.Context
import com.alnevex.myluckyapp.R

object UiUtils {
    /** Title of the daily notification. */
    fun nextRollTitle(context: Context): String = context.getString(R.string.app_name)
}
