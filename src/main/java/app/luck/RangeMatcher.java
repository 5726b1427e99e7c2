/*
 * Recognises two non-negative integers joined by "~", "-" or two or more dots, with optional
 * whitespace around the separator, and returns a LuckRange when the first is strictly smaller. One
 * instance lives in the static field, and the matcher keeps no per-object state.
 */
package app.luck;

import android.content.Context;

import kotlin.text.MatchResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.wheel.range.LuckRange;

import java.util.List;

public final class RangeMatcher
implements Matcher {
    public static final RangeMatcher instance;
    public static final Regex rangePattern;

    static {
        instance = new RangeMatcher();
        rangePattern = new Regex("^([0-9]+)\\s*(?:~|-|\\.[.]+)\\s*([0-9]+)$");
    }

    @Override
    public Match match(Context context, String name, String value) {
        List groups;
        Intrinsics.checkNotNullParameter(context, "context");
        MatchResult matchResult = rangePattern.matchEntire(value);
        if (matchResult != null) {
            groups = matchResult.getGroupValues();
        } else {
            // A non-match gives an empty list, so getOrNull below yields null for both groups
            // without a separate branch.
            groups = EmptyList.INSTANCE;
        }
        String startText = (String) CollectionsKt.getOrNull(groups, 1);
        // toIntOrNull returns null for digits beyond Int range, such as "99999999999", so such
        // text gives no match.
        Integer start = startText != null ? StringsKt.toIntOrNull(startText) : null;
        String endText = (String) CollectionsKt.getOrNull(groups, 2);
        Integer end = endText != null ? StringsKt.toIntOrNull(endText) : null;
        if (start != null && end != null) {
            int n = start;
            int n3 = end;
            // For example "3-10" gives LuckRange(3, 10, "3-10"), while "5-5" and "10..3" return
            // null.
            if (n < n3) {
                return new LuckRange(n, n3, value);
            }
        }
        return null;
    }
}
