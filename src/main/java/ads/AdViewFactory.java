/*
 * Supplies the ad entry for a horoscope result list. It keeps a placement id and a lazily built
 * view provider and always reports the shared HoroscopeAdSection. Each load call wraps those two
 * values in a new AdViewState.
 */
package ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import app.result.ResultSource;
import ads.AdViewState;
import app.review.ProviderFactory;
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import ads.HoroscopeAdSection;
import app.horoscope.LuckSection;

import android.content.Context;

public final class AdViewFactory implements ResultSource {
    public final HoroscopeAdSection format;
    public final long placementId;
    public final Lazy viewProvider;

    public AdViewFactory(final long placementId, final AdViewCache adViewProvider) {
        super();
        this.placementId = placementId;
        // The wrapped provider is built on first access to this lazy, not here, and every
        // AdViewState from this factory receives the same lazy.
        this.viewProvider = LazyKt.lazy(new ProviderFactory(8, adViewProvider));
        this.format = HoroscopeAdSection.INSTANCE;
    }

    @Override
    public LuckSection getSection() {
        return this.format;
    }

    /**
     * The context, calculator, flag and continuation are all ignored, and the state is returned at
     * once rather than suspending.
     */
    @Override
    public Object load(final Context context, final LuckCalculator luckCalculator, final boolean b, final Continuation continuation) {
        return new AdViewState(this.placementId, this.viewProvider);
    }
}
