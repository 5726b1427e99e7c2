/*
 * Holds hidden-luck state backed by SharedPreferences. hiddenLucks starts as an empty set and is
 * later replaced by HiddenLucksParser. hiddenLucksFlow maps each observed value of the "hide" key
 * through EmptySetCheck into a flow of Booleans.
 */
package app.prefs;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import com.alnevex.myluckyapp.util.prefs.PrefsKt;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;

import java.util.Set;

public final class HiddenLucksStore {

    public final Context context;
    public final SharedPreferences prefs;
    /**
     * Registry that SetProcessor reads to turn a set into a luck list.
     */
    public final HiddenLucksRegistry processor;
    public Set hiddenLucks;
    public final Flow hiddenLucksFlow;

    public HiddenLucksStore(Context context, SharedPreferences preferences, HiddenLucksRegistry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs = preferences;
        this.processor = registry;
        // Readers see an empty set until a parse has assigned one.
        hiddenLucks = EmptySet.INSTANCE;

        // observes the "hide" preference through EmptySetCheck
        this.hiddenLucksFlow = FlowKt.map(PrefsKt.observeKey(preferences, "hide"), new EmptySetCheck(2, null));
    }
}
