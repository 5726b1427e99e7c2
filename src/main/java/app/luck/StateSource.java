/*
 * Returns a DirectionLuckProvider, carrying the shared search results, for a value found in
 * DirectionGame.directions, and null for any other value.
 */
package app.luck;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.bigsmall.DirectionGame;
import app.lookup.SearchResults;

/**
 * Creates a DirectionLuckProvider for a compass point (N, NE ... NW).
 */
public final class StateSource
implements Matcher {
    public final SearchResults source;
    public static final DirectionGame instance;

    static {
        instance = DirectionGame.INSTANCE;
    }

    public StateSource(SearchResults searchResults) {
        this.source = searchResults;
    }

    @Override
    public Match match(Context context, String name, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A plain membership test on the value as typed, with no trimming.
        if (!DirectionGame.directions.contains(value)) return null;
        return new DirectionLuckProvider(this.source, value);
    }
}
