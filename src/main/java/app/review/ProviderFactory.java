/*
 * Creates values on demand for several callers. Each instance pairs an integer kind with a source
 * object, and invoke() switches on kind to build one result: a Play review client, an app update
 * manager, a wheel dialog controller, a looked-up view, a list of element labels, a loading banner
 * ad, the app's SharedPreferences, or a MutableStateFlow seeded from a stored value.
 * ReviewPrompter wraps a kind-0 instance in LazyKt.lazy, so its review client is built on the
 * first getValue() and not in the constructor. invoke() caches nothing, so each direct call builds
 * a fresh value.
 */
package app.review;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.SettingActivity;
import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.review.ReviewManager;

import kotlinx.coroutines.flow.StateFlowKt;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import com.google.android.play.core.review.ReviewManagerFactory;

import ads.AdViewCache;

import app.wheel.holder.WheelHolder;

import app.wheel.dialog.WheelDialogController;

import app.restart.EdgeToEdgeActivity;

import app.horoscope.ElementStrings;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import com.alnevex.myluckyapp.prefs.PreferenceStore;
import prefs.StoredPreference;
import app.state.BooleanState;
import app.prefs.StringPreference;

import com.alnevex.myluckyapp.components.updater.AppUpdateHandlerImpl;

import views.ViewVisibility;

/**
 * Builds one value per call to invoke(), chosen by kind. The source is cast to the type that kind
 * expects, so a mismatched source fails only when invoke() runs, with a ClassCastException.
 */
public final class ProviderFactory implements Function0 {
    /**
     * Selects the branch in invoke(). Kinds without a case, such as 2 or 3, fall to default and
     * yield null.
     */
    public final int kind;
    public final Object source;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context promptContext = ((ReviewPrompter) this.source).context;
                // If no application context is returned, the prompter's own context is used
                // instead, so ReviewManagerFactory.create still receives a context.
                Context applicationContext = promptContext.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = promptContext;
                }
                ReviewManager reviewClient = ReviewManagerFactory.create(applicationContext);
                return reviewClient;
            case 1:
                WheelActivity wheelActivity = ((WheelHolder) this.source).activity;
                // The delegate variant is fixed by ViewVisibility.enabled at the moment invoke() runs.
                return ViewVisibility.enabled ? new WheelDialogController(wheelActivity, 1) : new WheelDialogController(wheelActivity, 0);
            case 4:
                Context storeContext = ((AppUpdateHandlerImpl) this.source).getContext();
                return AppUpdateManagerFactory.create(storeContext);
            case 5:
                ((FragmentActivity) this.source).reportFullyDrawn();
                return null;
            case 6:
                int flags = SettingActivity.NO_FLAGS;
                View view = ((SettingActivity) this.source).findViewById(R.id.view_ads_illustration);
                // Throws if the current layout has no view_ads_illustration, rather than returning
                // null.
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                return view;
            case 7:
                ElementStrings elementStrings = (ElementStrings) this.source;
                // Iterates over the indices of elementNames. elementSymbols must have at least as many
                // entries, or the lookup throws.
                IntRange indices = ArraysKt.getIndices(elementStrings.elementNames);
                // The size passed is only a starting capacity, and the list grows as labels are
                // added.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                Iterator it = indices.iterator();
                while (((IntProgressionIterator) it).hasNext()) {
                    int index = ((IntProgressionIterator) it).nextInt();
                    String label = elementStrings.elementNames[index];
                    Intrinsics.checkNotNullExpressionValue(label, "get(...)");
                    String symbol = elementStrings.elementSymbols[index];
                    Intrinsics.checkNotNullExpressionValue(symbol, "get(...)");
                    // A name is shown alone when it equals its symbol, and otherwise with the
                    // symbol in parentheses. For example, name A with symbol B gives "A (B)",
                    // while name A with symbol A gives "A".
                    if (!label.equals(symbol)) {
                        label = label + " (" + symbol + ")";
                    }
                    arrayList.add(label);
                }
                return arrayList;
            case 8:
                AdViewCache adViewCache = (AdViewCache) this.source;
                // Dereferencing the source makes a null source fail here with a
                // NullPointerException, before any view is built.
                adViewCache.getClass();
                Context adContext = adViewCache.host;
                AdView adView = new AdView(adContext);
                adView.setAdUnitId(adContext.getString(R.string.admob_unit_id_inline_support));
                adView.setAdSize(AdSize.BANNER);
                ((ArrayList) adViewCache.adViews).add(adView);
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // Loading is started but not awaited, so the returned view may not show an ad yet.
                adView.loadAd(requestBuilder.build());
                return adView;
            case 9:
                Object[] args = new Object[0];
                PreferenceStore appPreferences = (PreferenceStore) this.source;
                ComponentLogger.debug(appPreferences, "getSharedPreferences", args);
                // Mode 0 is Context.MODE_PRIVATE, and every kind-9 call opens the same
                // "MYLUCKYAPP" file.
                return appPreferences.getContext().getSharedPreferences("MYLUCKYAPP", 0);
            case 10:
                // The flow holds a snapshot of the value at invoke() time, and this code does not
                // push later preference changes into it.
                return StateFlowKt.MutableStateFlow(((StoredPreference) this.source).getValue());
            case 11:
                return StateFlowKt.MutableStateFlow(((BooleanState) this.source).getValue());
            case 12:
                StringPreference presetPreference = (StringPreference) this.source;
                // The preference's current value is the fallback when "default.wheel.preset" is
                // not stored.
                String string = presetPreference.getPreferences().getString("default.wheel.preset", presetPreference.getValue());
                // A null stored value or null default becomes an empty string, so MutableStateFlow never
                // receives null.
                if (string == null) {
                    string = "";
                }
                return StateFlowKt.MutableStateFlow(string);
            default:
                return null;
        }
    }

    public ProviderFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
