/*
 * Turns a value that CardSetGame.names contains into a NamedSetMatch that shares this matcher's
 * SearchResults.
 */
package app.luck;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.bigsmall.CardSetGame;
import app.lookup.SearchResults;

public final class NamedSetMatcher
implements Matcher {
    public final SearchResults source;
    public static final CardSetGame instance;

    static {
        instance = CardSetGame.INSTANCE;
    }

    public NamedSetMatcher(SearchResults searchResults) {
        this.source = searchResults;
    }

    @Override
    public Match match(Context context, String name, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only values contained in CardSetGame.names produce a NamedSetMatch; every other value
        // returns null.
        if (!CardSetGame.names.contains(value)) return null;
        // Only the value decides the match; the name argument is not consulted.
        return new NamedSetMatch(this.source, value);
    }
}
