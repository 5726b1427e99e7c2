/*
 * Orders values in one of several ways, picked by an integer mode fixed at construction. compare
 * dispatches on that mode and casts both arguments to the type that mode expects, so mixing in
 * another element type throws ClassCastException.
 */
package app.wheel.spin;

import kotlin.comparisons.ComparisonsKt;

import app.results.ResultItem;

import android.view.View;

import java.util.Comparator;
import java.util.Map;

public final class OrderComparator implements Comparator {
    public final int mode;

    public OrderComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                CharSequence key = (CharSequence) obj;
                CharSequence key2 = (CharSequence) obj2;
                // Compares the string forms, so two different CharSequence types holding the same
                // text compare as equal.
                return ComparisonsKt.compareValues(key.toString(), key2.toString());
            case 1:
                Map.Entry key3 = (Map.Entry) obj;
                Map.Entry key42 = (Map.Entry) obj2;
                // Orders entries by their Integer key, smallest first; compareValues places a null
                // key before any non-null key.
                return ComparisonsKt.compareValues((Integer) key3.getKey(), (Integer) key42.getKey());
            case 2:
                Map.Entry key5 = (Map.Entry) obj;
                Map.Entry key6 = (Map.Entry) obj2;
                return ComparisonsKt.compareValues((Integer) key5.getKey(), (Integer) key6.getKey());
            case 6:
                ResultItem a = (ResultItem) obj;
                ResultItem b = (ResultItem) obj2;
                // The arguments are swapped to sort by rating, highest first: ratings 5 and 3 give
                // compareValues(3, 5), which is negative, so the 5 comes first.
                return ComparisonsKt.compareValues(b.getRating().getValue(), a.getRating().getValue());
            case 7:
                // Orders views by top edge, top to bottom: tops 120 and 40 give 80, so the 120
                // view sorts after.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 12:
                Long o1 = (Long) obj;
                Long o2 = (Long) obj2;
                return Long.compare(o1.longValue(), o2.longValue());
            default:
                // The library comparators (modes 3, 4, 5, 8 to 11 and any other) are in
                // OrderComparatorCopy; only mode 6 is constructed.
                return 0;
        }
    }
}
