package app.horoscope;

import com.alnevex.myluckyapp.R;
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
        this.signNames = new String[]{context.getString(R.string.element_name_1), context.getString(R.string.element_name_2), context.getString(R.string.element_name_3), context.getString(R.string.element_name_4), context.getString(R.string.element_name_5)};
        this.signSymbols = new String[]{context.getString(R.string.element_symbol_1), context.getString(R.string.element_symbol_2), context.getString(R.string.element_symbol_3), context.getString(R.string.element_symbol_4), context.getString(R.string.element_symbol_5)};
        // ResultBuilder type 0 reads this value as the List of element names.
        this.lazyItems = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(7, this));
        this.size = this.signNames.length;
        this.signIndex = kotlin.collections.ArraysKt.getIndices(this.signNames);
    }
}
