/*
 * Defines one luck section as a singleton whose data is all static and set once in the static
 * initializer: a table of 56 three-character strings, a name, a key and three counts. The
 * LuckSection getters hand these values out, and the two range getters take defaults from
 * CardRepository. fetch and fetchOne pass the section itself to CardRepository for loading.
 * getRowMapper exposes a variant 0 BigSmallRowMapper, which turns an entry's value into text by
 * indexing faces, so stored values must lie within faceSet.
 */
package app.bigsmall;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function4;

import android.content.Context;

import app.horoscope.LuckKind;

import app.horoscope.LuckSection;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;

import app.repository.CardRepository;

import java.util.List;

public final class BigSmallGame implements LuckSection {
    public static final BigSmallGame INSTANCE = new BigSmallGame();
    /**
     * Each entry is three characters from the six code points U+2680 to U+2685, in non-decreasing
     * order, giving 56 distinct strings at positions 0 to 55. Those positions are what variant 0
     * of BigSmallRowMapper looks up, so reordering the list changes the text shown for a value
     * already stored.
     */
    public static final List faces = CollectionsKt.listOf(new String[]{"\u2680\u2680\u2680", "\u2680\u2680\u2681", "\u2680\u2680\u2682",
            "\u2680\u2680\u2683", "\u2680\u2680\u2684", "\u2680\u2680\u2685", "\u2680\u2681\u2681",
            "\u2680\u2681\u2682", "\u2680\u2681\u2683", "\u2680\u2681\u2684", "\u2680\u2681\u2685",
            "\u2680\u2682\u2682", "\u2680\u2682\u2683", "\u2680\u2682\u2684", "\u2680\u2682\u2685",
            "\u2680\u2683\u2683", "\u2680\u2683\u2684", "\u2680\u2683\u2685", "\u2680\u2684\u2684",
            "\u2680\u2684\u2685", "\u2680\u2685\u2685", "\u2681\u2681\u2681", "\u2681\u2681\u2682",
            "\u2681\u2681\u2683", "\u2681\u2681\u2684", "\u2681\u2681\u2685", "\u2681\u2682\u2682",
            "\u2681\u2682\u2683", "\u2681\u2682\u2684", "\u2681\u2682\u2685", "\u2681\u2683\u2683",
            "\u2681\u2683\u2684", "\u2681\u2683\u2685", "\u2681\u2684\u2684", "\u2681\u2684\u2685",
            "\u2681\u2685\u2685", "\u2682\u2682\u2682", "\u2682\u2682\u2683", "\u2682\u2682\u2684",
            "\u2682\u2682\u2685", "\u2682\u2683\u2683", "\u2682\u2683\u2684", "\u2682\u2683\u2685",
            "\u2682\u2684\u2684", "\u2682\u2684\u2685", "\u2682\u2685\u2685", "\u2683\u2683\u2683",
            "\u2683\u2683\u2684", "\u2683\u2683\u2685", "\u2683\u2684\u2684", "\u2683\u2684\u2685",
            "\u2683\u2685\u2685", "\u2684\u2684\u2684", "\u2684\u2684\u2685", "\u2684\u2685\u2685",
            "\u2685\u2685\u2685"});
    public static final String name;
    public static final LuckKind key;
    public static final int maxCount;
    public static final kotlin.ranges.IntRange faceSet;
    public static final int someCount;
    public static final int faceCount;
    public static final BigSmallRowMapper rowMapper;

    static {
        name = "bigsmall";
        key = LuckKind.BIG_SMALL;
        maxCount = 34;
        // faceSet (0..55) and faceCount (56) are both taken from faces after it is built, so they
        // follow any change to its length.
        faceSet = CollectionsKt.getIndices(faces);
        someCount = 11;
        faceCount = faces.size();
        // Variant 0 selects the faces lookup. This shared instance never gets items of its own; it
        // only creates per-call mappers through invoke.
        rowMapper = new BigSmallRowMapper(4, null, 0);
    }

    @Override
    public final kotlin.ranges.IntRange getSpread() {
        return CardRepository.defaultFirstSet();
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String title(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return "\u2680\u2681\u2682\u2683\u2684\u2685";
    }

    @Override
    public final Function4 getRowMapper() {
        return rowMapper;
    }

    @Override
    public final Object fetch(Context context, LuckCalculator calc, boolean z, kotlin.coroutines.Continuation continuation) {
        // The section passes itself and every argument on unchanged; the loading and its result
        // come from CardRepository.
        return CardRepository.fetch(this, context, calc, z, continuation);
    }

    @Override
    public final int getListSize() {
        return someCount;
    }

    @Override
    public final LuckKind getKey() {
        return key;
    }

    @Override
    public final kotlin.ranges.IntRange getRange2() {
        return CardRepository.defaultSecondSet();
    }

    @Override
    public final kotlin.ranges.IntRange getValues() {
        return faceSet;
    }

    @Override
    public final int getSeed() {
        // Returns the fixed maxCount of 34, which does not depend on faces.
        return maxCount;
    }

    @Override
    public final int getValueCount() {
        return faceCount;
    }

    @Override
    public final Object fetchOne(Context context, LuckCalculator calc, kotlin.coroutines.Continuation continuation) {
        return CardRepository.fetchOne(this, context, calc, continuation);
    }
}
