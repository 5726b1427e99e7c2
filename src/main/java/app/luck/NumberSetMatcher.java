/*
 * Accepts a value only when BigSmallGame.faces contains it, and returns a DiceLuckProvider for it
 * with the shared SearchResults; every other value gives null.
 */
package app.luck;

import android.content.Context;

import app.bigsmall.BigSmallGame;
import kotlin.jvm.internal.Intrinsics;
import app.lookup.SearchResults;

public final class NumberSetMatcher
implements Matcher {
    public final SearchResults source;
    public static final BigSmallGame instance;

    static {
        instance = BigSmallGame.INSTANCE;
    }

    public NumberSetMatcher(SearchResults searchResults) {
        this.source = searchResults;
    }

    @Override
    public Match match(Context context, String name, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The name argument is not consulted; only the value decides.
        if (!BigSmallGame.faces.contains(value)) return null;
        return new DiceLuckProvider(this.source, value);
    }
}
