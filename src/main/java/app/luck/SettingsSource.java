/*
 * Returns a TimeLuckProvider, carrying the shared search results, for a value that is a 24-hour
 * time; any other value gives null.
 */
package app.luck;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.bigsmall.TimeGame;
import app.lookup.SearchResults;
import kotlin.text.Regex;

/**
 * Creates a TimeLuckProvider for a time of day "H:MM" or "HH:MM".
 */
public final class SettingsSource
implements Matcher {
    public final SearchResults source;
    public static final Regex pattern;
    public static final TimeGame instance;

    static {
        instance = TimeGame.INSTANCE;
        // `matches` needs the whole value to fit: "9:05" and "23:59" pass, while "24:00" and "9:5"
        // fail.
        pattern = new Regex("([01]?[0-9]|2[0-3]):[0-5][0-9]");
    }

    public SettingsSource(SearchResults searchResults) {
        this.source = searchResults;
    }

    @Override
    public Match match(Context context, String name, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!pattern.matches(value)) return null;
        return new TimeLuckProvider(this.source, value);
    }
}
