package app.bigsmall;

import E6.l_2;

import R6.r_2;

import android.content.Context;

import horoscope.AppDispatchers;

import horoscope.HoroscopeSection;

import luck.LuckCalculator;

import repository.CardRepository;

import java.util.List;

/**
 * Settings for the bigsmall section: fixed counts, the faces table and a shared row mapper.
 * Fetching and loading are handed to CardRepository with this object as the section.
 */
public final class BigSmallGame implements HoroscopeSection {
    public static final BigSmallGame INSTANCE = new BigSmallGame();
    /**
     * This list has 56 entries, each three characters drawn from the same six in non-decreasing
     * order. A result index is a position in this list, so reordering it changes the text each
     * index shows.
     */
    public static final List faces = l_2.B(new String[]{"\u2680\u2680\u2680", "\u2680\u2680\u2681", "\u2680\u2680\u2682",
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
    public static final AppDispatchers key;
    public static final int maxCount;
    public static final W6.c_2 faceSet;
    public static final int someCount;
    public static final int faceCount;
    public static final BigSmallRowMapper rowMapper;

    static {
        // faces is declared above this block, so it is initialised first. That lets faceSet and
        // faceCount see the full list; faceCount is 56.
        name = "bigsmall";
        key = AppDispatchers.BIG_SMALL;
        maxCount = 34;
        faceSet = l_2.w(faces);
        someCount = 11;
        faceCount = faces.size();
        // Variant 0 selects the faces lookup. This shared instance never gets items of its own; it
        // only creates per-call mappers through k.
        rowMapper = new BigSmallRowMapper(4, null, 0);
    }

    @Override
    public final W6.c_2 getFirstSet() {
        return CardRepository.defaultFirstSet();
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getSampleText(Context context) {
        S6.i_2.f(context, "context");
        return "\u2680\u2681\u2682\u2683\u2684\u2685";
    }

    @Override
    public final r_2 getRowMapper() {
        return rowMapper;
    }

    @Override
    public final Object fetch(J6.c_2 continuation, Context context, LuckCalculator calc, boolean z) {
        // The continuation comes first here but is passed last to CardRepository.
        return CardRepository.fetch(this, context, calc, z, continuation);
    }

    @Override
    public final int getSomeCount() {
        return someCount;
    }

    @Override
    public final AppDispatchers getKey() {
        return key;
    }

    @Override
    public final W6.c_2 getSecondSet() {
        return CardRepository.defaultSecondSet();
    }

    @Override
    public final W6.c_2 getFaceSet() {
        return faceSet;
    }

    @Override
    public final int getMaxCount() {
        return maxCount;
    }

    @Override
    public final int getFaceCount() {
        return faceCount;
    }

    @Override
    public final Object load(Context context, LuckCalculator calc, J6.c_2 continuation) {
        return CardRepository.load(this, context, calc, continuation);
    }
}
