/*
 * Accepts a value made of exactly one ASCII letter and wraps it, with the shared SearchResults, in
 * an AlphabetSource.
 */
package app.luck;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.pattern.AlphabetGame;
import app.lookup.SearchResults;
import kotlin.text.Regex;

public final class PatternMatcher
implements Matcher {
    public final SearchResults source;
    public static final Regex pattern;
    public static final AlphabetGame instance;

    static {
        instance = AlphabetGame.INSTANCE;
        pattern = new Regex("^[a-z]|[A-Z]$");
    }

    public PatternMatcher(SearchResults searchResults) {
        this.source = searchResults;
    }

    @Override
    public Match match(Context context, String name, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        // matches needs the whole value to fit one side of the alternation, so "a" and "Q" pass
        // while "ab" and "é" fail.
        if (!pattern.matches(value)) return null;
        return new AlphabetSource(this.source, value);
    }
}
