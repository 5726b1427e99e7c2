/*
 * Loads five localized element names and their five matching symbols from string resources when
 * constructed. It exposes the count and index range of the names, next to a value that is built
 * lazily on first use.
 */
package app.horoscope;

import com.alnevex.myluckyapp.R;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import kotlin.LazyKt;
import app.review.ProviderFactory;

public final class ElementStrings {
    public final String[] elementNames;
    public final String[] elementSymbols;
    public final Object lazyItems;
    public final int size;
    public final kotlin.ranges.IntRange elementIndex;

    public ElementStrings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // elementNames and elementSymbols are parallel arrays of five, matched by index. size is taken
        // from elementNames, so both must stay the same length.
        this.elementNames = new String[]{context.getString(R.string.element_name_1), context.getString(R.string.element_name_2), context.getString(R.string.element_name_3), context.getString(R.string.element_name_4), context.getString(R.string.element_name_5)};
        this.elementSymbols = new String[]{context.getString(R.string.element_symbol_1), context.getString(R.string.element_symbol_2), context.getString(R.string.element_symbol_3), context.getString(R.string.element_symbol_4), context.getString(R.string.element_symbol_5)};
        // This is created before size and elementIndex are set, but lazy runs the factory only on
        // first read. With NONE that read takes no lock, so it must stay on one thread.
        this.lazyItems = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(7, this));
        this.size = this.elementNames.length;
        // These are the indices of elementNames, 0..4 here, which are the valid positions in both
        // parallel arrays.
        this.elementIndex = kotlin.collections.ArraysKt.getIndices(this.elementNames);
    }
}
