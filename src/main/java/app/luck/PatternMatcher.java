package app.luck;

import android.content.Context;

import app.collections.Intrinsics;
import app.format.PatternHolder;
import app.lookup.SearchResults;
import app.text.RegexPattern;

public final class PatternMatcher
implements Matcher {
    public final SearchResults source;
    public static final RegexPattern pattern;
    public static final PatternHolder instance;

    static {
        instance = PatternHolder.INSTANCE;
        // The | splits the whole pattern into ^[a-z] or [A-Z]$. Under a whole-string match, either
        // branch accepts one ASCII letter, e.g. "q" or "Q".
        pattern = new RegexPattern("^[a-z]|[A-Z]$");
    }

    public PatternMatcher(SearchResults searchResults) {
        this.source = searchResults;
    }

    @Override
    public Match match(Context context, String name, String value) {
        Intrinsics.f(context, "context");
        if (!pattern.matches(value)) return null;
        return new AlphabetSource(this.source, value);
    }
}
