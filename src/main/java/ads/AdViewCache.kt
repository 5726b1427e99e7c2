package ads

import app.restart.EdgeToEdgeActivity
import com.google.android.gms.ads.AdView

/**
 * The inline ad views of one screen: made on demand by the ad cards (ProviderFactory kind 8),
 * destroyed with the screen.
 */
class AdViewCache(@JvmField val host: EdgeToEdgeActivity) {
    @JvmField
    val adViews: ArrayList<AdView> = ArrayList()

    fun onDestroy() {
        adViews.forEach { it.destroy() }
        adViews.clear()
    }
}
