/*
 * match depends on mode. Mode 0 ignores the value and returns a FirstMatchProvider for the name
 * over the SearchResults held in source. Any other mode accepts only digits and whitespace, runs
 * the value through NumberFormatUtils.normalize, and returns a ColorHolder with the result, its
 * length and the LuckSection stored for that length in source, which is then a Map keyed by
 * Integer.
 */
package app.luck;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.color.ColorHolder;
import app.horoscope.LuckSection;
import app.drawable.NumberFormatUtils;
import app.fetch.FirstMatchProvider;
import app.lookup.SearchResults;
import kotlin.text.StringsKt;

import java.util.Map;

public final class DigitMatcher
implements Matcher {
    public final int mode;
    public final Object source;

    public DigitMatcher(int n, Object object) {
        this.mode = n;
        this.source = object;
    }

    @Override
    public Match match(Context context, String name, String value) {
        switch (mode) {
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                // Blank values are rejected first, because an empty or all-space string would
                // otherwise pass the loop below.
                if (StringsKt.isBlank(value)) return null;
                for (int i = 0; i < value.length(); ++i) {
                    char ch = value.charAt(i);
                    // Character.isDigit also accepts non-ASCII Unicode digits.
                    if (Character.isDigit(ch)) continue;
                    if (Character.isWhitespace(ch)) continue;
                    return null;
                }
                String digits = NumberFormatUtils.normalize(value, "");
                int length = digits.length();
                Integer key = Integer.valueOf(length);
                // A length with no map entry gives a null section inside the ColorHolder, not a
                // null match.
                return new ColorHolder(digits, length, (LuckSection)((Map)this.source).get(key));
            }
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                return new FirstMatchProvider((SearchResults)this.source, name, 6, false);
            }
        }
    }
}
