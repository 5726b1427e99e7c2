/*
 * Accepts a value only when ColorPalette.isValid approves it, and returns a BestMatchColor built
 * from the shared SearchResults, ColorResources, ColorQuotesProvider and LuckConfig. The
 * LuckConfig is created once in the constructor from the same resources and quotes provider, so
 * every BestMatchColor from one matcher shares that instance.
 */
package app.luck;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.drawable.ColorPalette;
import app.lookup.SearchResults;
import com.alnevex.myluckyapp.astrology.color.ColorQuotesProvider;
import com.alnevex.myluckyapp.astrology.color.ColorResources;
import app.quotes.LuckConfig;

public final class CompositeMatcher
implements Matcher {
    public final LuckConfig pipeline;
    public final ColorQuotesProvider rankMatcher;
    public final ColorResources scanner;
    public final SearchResults source;

    public CompositeMatcher(ColorResources colorResources, ColorQuotesProvider colorQuotesProvider, SearchResults searchResults) {
        this.scanner = colorResources;
        this.rankMatcher = colorQuotesProvider;
        this.source = searchResults;
        this.pipeline = new LuckConfig(colorResources, colorQuotesProvider);
    }

    @Override
    public Match match(Context context, String name, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!ColorPalette.isValid(value)) {
            return null;
        }
        ColorResources colorResources = this.scanner;
        ColorQuotesProvider colorQuotesProvider = this.rankMatcher;
        SearchResults searchResults = this.source;
        LuckConfig luckConfig = this.pipeline;
        // The argument order differs from the field order: results, config, resources, quotes
        // provider, then the value.
        return new BestMatchColor(searchResults, luckConfig, colorResources, colorQuotesProvider, value);
    }
}
