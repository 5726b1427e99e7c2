package ads;

import D6.k_2;
import adfactory.AdFactory;
import adview.AdViewState;
import app.review.ProviderFactory;
import app.support.AdViewProvider;
import luck.LuckCalculator;
import section.HoroscopeAdSection;
import section.HoroscopeSection;

import android.content.Context;

/**
 * Ad factory bound to one placement id. Every state it loads shares the same view provider.
 */
public final class AdViewFactory implements AdFactory {
    public final HoroscopeAdSection format;
    public final long placementId;
    public final k_2 viewProvider;

    public AdViewFactory(final long placementId, final AdViewProvider adViewProvider) {
        super();
        this.placementId = placementId;
        this.viewProvider = new k_2(new ProviderFactory(8, adViewProvider));
        this.format = HoroscopeAdSection.INSTANCE;
    }

    @Override
    public HoroscopeSection getFormat() {
        return this.format;
    }

    /**
     * Ignores all arguments and returns a new state at once, never suspending on the continuation.
     */
    @Override
    public Object load(final J6.c_2 continuation, final Context context, final LuckCalculator luckCalculator, final boolean b) {
        return new AdViewState(this.placementId, this.viewProvider);
    }
}
