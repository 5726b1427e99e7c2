package app.luck;

import android.content.Context;

import app.bigsmall.PlayingCardConfig;
import kotlin.jvm.internal.Intrinsics;
import app.lookup.SearchResults;
import kotlin.text.Regex;

public final class CardRankMatcher
implements Matcher {
    public final SearchResults source;
    public static final PlayingCardConfig instance;
    public static final Regex rankPattern;

    static {
        instance = PlayingCardConfig.INSTANCE;
        // One suit symbol, optional whitespace, then a rank: "♥ 10" and "♠A" pass, while lowercase
        // ranks, "1" or "11" do not.
        rankPattern = new Regex("^[♣♠♥♦]\\s*(?:A|2|3|4|5|6|7|8|9|10|J|Q|K)$");
    }

    public CardRankMatcher(SearchResults searchResults) {
        this.source = searchResults;
    }

    @Override
    public Match match(Context context, String name, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (rankPattern.matchEntire(value) == null) return null;
        return new PlayingCardLuckProvider(this.source, value);
    }
}
