package ads

import com.google.android.gms.ads.AdView

/** An inline ad card of the main list: its placement and the ad view, made on first use. */
class AdViewState(
    @JvmField val placementId: Long,
    @JvmField val viewProvider: Lazy<AdView>,
)
