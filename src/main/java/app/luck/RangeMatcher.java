package app.luck;

import android.content.Context;

import app.app.RegexMatchResult;
import app.collections.Intrinsics;
import app.text.RegexPattern;
import app.text.StringUtils2;
import app.util.CollectionsKt;
import app.util.EmptyList;
import app.wheel.range.LuckRange;

import java.util.List;

public final class RangeMatcher
implements Matcher {
    public static final RangeMatcher instance;
    /**
     * Two non-negative integers joined by ~, - or two or more dots, with optional spaces around
     * the separator, e.g. "3 .. 10".
     */
    public static final RegexPattern rangePattern;

    static {
        instance = new RangeMatcher();
        rangePattern = new RegexPattern("^([0-9]+)\\s*(?:~|-|\\.[.]+)\\s*([0-9]+)$");
    }

    @Override
    public Match match(Context context, String name, String value) {
        List groups;
        Intrinsics.f(context, "context");
        RegexMatchResult matchResult = rangePattern.match(value);
        if (matchResult != null) {
            groups = matchResult.groupValues();
        } else {
            groups = EmptyList.INSTANCE;
        }
        String startText = (String) CollectionsKt.b0(1, groups);
        Integer start = startText != null ? StringUtils2.p(startText) : null;
        String endText = (String) CollectionsKt.b0(2, groups);
        Integer end = endText != null ? StringUtils2.p(endText) : null;
        // Start must be strictly below end: "3-10" gives LuckRange(3, 10, "3-10"), while "5-5" and
        // "9-2" give null. A null from either parse also gives null.
        if (start != null && end != null) {
            int n = start;
            int n3 = end;
            if (n < n3) {
                return new LuckRange(n, n3, value);
            }
        }
        return null;
    }
}
