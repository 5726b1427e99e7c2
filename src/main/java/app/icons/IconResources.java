/*
 * Loads two string arrays from resources, descriptions into titles and labels into subtitles, and
 * records the index range and length of titles. ICON_IDS is a fixed static table of 78 drawable
 * IDs; its length does not depend on the string arrays loaded at runtime.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import kotlin.collections.ArraysKt;

import android.content.Context;
import com.alnevex.myluckyapp.R;

public final class IconResources {

    /**
     * Holds R.array.descriptions, despite the field name.
     */
    public final String[] titles;
    /**
     * Holds R.array.labels; it is loaded separately from titles, so nothing here makes the two
     * lengths equal.
     */
    public final String[] subtitles;
    /**
     * Index range of titles: 12 strings give 0..11, and an empty array gives the empty range
     * 0..-1.
     */
    public final IntRange titleIndex;
    /**
     * Same length that bounds titleIndex, 12 in that example.
     */
    public final int titleCount;

    public static final Integer[] ICON_IDS = {
        R.drawable.aug_13,
        R.drawable.aug_19,
        R.drawable.aug_17,
        R.drawable.aug_12,
        R.drawable.aug_11,
        R.drawable.aug_16,
        R.drawable.aug_18,
        R.drawable.aug_09,
        R.drawable.aug_03,
        R.drawable.aug_15,
        R.drawable.sep_03,
        R.drawable.apr_01,
        R.drawable.aug_14,
        R.drawable.february_27,
        R.drawable.aug_04,
        R.drawable.aug_10,
        R.drawable.aug_23,
        R.drawable.aug_21,
        R.drawable.aug_20,
        R.drawable.aug_22,
        R.drawable.april_02,
        R.drawable.aug_24,
        R.drawable.february_28,
        R.drawable.sep_02,
        R.drawable.september_28,
        R.drawable.last_last_last_picture,
        R.drawable.january_31,
        R.drawable.jul_02,
        R.drawable.jun_29,
        R.drawable.january_27,
        R.drawable.jun_10,
        R.drawable.aug_08,
        R.drawable.may_14,
        R.drawable.may_06,
        R.drawable.june_05,
        R.drawable.jun_26,
        R.drawable.march_25,
        R.drawable.february_29,
        R.drawable.sep_04,
        R.drawable.september_29,
        R.drawable.last_last_last_picture_c,
        R.drawable.january_30,
        R.drawable.jul_04,
        R.drawable.jun_27,
        R.drawable.january_26,
        R.drawable.jun_11,
        R.drawable.aug_07,
        R.drawable.may_10,
        R.drawable.may_08,
        R.drawable.june_07,
        R.drawable.jun_24,
        R.drawable.march_23,
        R.drawable.february_31,
        R.drawable.sep_06,
        R.drawable.september_31,
        R.drawable.last_last_last_picture_e,
        R.drawable.january_29,
        R.drawable.jul_08,
        R.drawable.jun_25,
        R.drawable.january_24,
        R.drawable.jun_09,
        R.drawable.aug_05,
        R.drawable.may_12,
        R.drawable.may_04,
        R.drawable.june_01,
        R.drawable.jun_30,
        R.drawable.march_29,
        R.drawable.tarot_card_67,
        R.drawable.tarot_card_68,
        R.drawable.tarot_card_69,
        R.drawable.tarot_card_70,
        R.drawable.tarot_card_71,
        R.drawable.tarot_card_72,
        R.drawable.tarot_card_73,
        R.drawable.tarot_card_74,
        R.drawable.tarot_card_75,
        R.drawable.tarot_card_76,
        R.drawable.tarot_card_77,
    };

    public IconResources(Context ctx) {
        // Throws with the parameter name "context" when ctx is null, before any resource is read.
        Intrinsics.checkNotNullParameter(ctx, "context");
        String[] stringArray = ctx.getResources().getStringArray(R.array.descriptions);
        // Fails at once if the platform call returns null, rather than later when titles is used.
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        this.titles = stringArray;
        String[] stringArray2 = ctx.getResources().getStringArray(R.array.labels);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "getStringArray(...)");
        this.subtitles = stringArray2;
        this.titleIndex = ArraysKt.getIndices(stringArray);
        this.titleCount = stringArray.length;
    }
}
