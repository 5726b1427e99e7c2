package presenter

import ads.AdViewCache
import app.restart.EdgeToEdgeActivity

/** The past-day screen's counterpart of the home screen's ad cache: released with the screen. */
class HistoryPresenter(@JvmField val activity: EdgeToEdgeActivity) {
    @JvmField
    val adViews = AdViewCache(activity)

    fun destroy() {
        adViews.onDestroy()
    }
}
