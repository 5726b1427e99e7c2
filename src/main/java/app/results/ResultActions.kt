package app.results

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.analytics.Analytics
import com.alnevex.myluckyapp.components.favourites.FavouritesManager

/** Share and favourite actions of the Info and Info list screens for one search text. */
class ResultActions(
    val activity: Activity,
    val favourites: FavouritesManager,
    val searchText: String,
) {
    /** Shares [text] as plain text and logs "share_<key>"; the date and rating ride along unused. */
    @Suppress("UNUSED_PARAMETER")
    fun share(key: String, text: String, timestamp: Long, rating: Any?) {
        Analytics.logEvent("share_$key")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }

    /** Shows whether the search text is a favourite on [item]; a toolbar item draws no check, so its title's star does. */
    fun showFavourite(item: MenuItem, isFavourite: Boolean) {
        item.isChecked = isFavourite
        item.setTitle(if (isFavourite) R.string.action_favourite_checked else R.string.action_favourite)
    }
}
