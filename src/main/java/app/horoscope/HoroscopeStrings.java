package app.horoscope;

import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import kotlin.LazyKt;
import app.review.ProviderFactory;

public final class HoroscopeStrings {
    public final String[] signNames;
    public final String[] signSymbols;
    public final Object lazyItems;
    public final int size;
    public final kotlin.ranges.IntRange signIndex;

    public HoroscopeStrings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // signNames and signSymbols are parallel arrays of five, matched by index. size is taken
        // from signNames, so both must stay the same length.
        this.signNames = new String[]{context.getString(2131886225), context.getString(2131886226), context.getString(2131886227), context.getString(2131886228), context.getString(2131886229)};
        this.signSymbols = new String[]{context.getString(2131886230), context.getString(2131886231), context.getString(2131886232), context.getString(2131886233), context.getString(2131886234)};
        // ResultBuilder type 0 reads this value as the List of element names.
        this.lazyItems = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(7, this));
        this.size = this.signNames.length;
        this.signIndex = kotlin.collections.ArraysKt.getIndices(this.signNames);
    }
}
