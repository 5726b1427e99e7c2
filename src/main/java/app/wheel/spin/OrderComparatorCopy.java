package app.wheel.spin;

import kotlin.comparisons.ComparisonsKt;

import compat.ViewCompat;

import android.view.View;

import entries.KeyedEntry;
import entries.LabeledEntry;

import matrix.MatrixEntry;

import zipfs.ZipEntryNode;

import recycler.BundleEntry;
import recycler.ListEntry;

import sorting.SortItem;

import java.util.Comparator;
import java.util.WeakHashMap;

/**
 * Library copies split out of OrderComparator (kinds 3, 4, 5, 8, 9, 10, 11 and the default):
 * coordinatorlayout's ViewElevationComparator, recyclerview's DiffUtil and GapWorker comparators,
 * okio's zip index order and unidentified compareBy comparators. Nothing constructs it.
 */
public final class OrderComparatorCopy implements Comparator {
    public final int mode;

    public OrderComparatorCopy(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Cases 5 and 11 fall back to this -1, meaning the first argument sorts earlier.
        int result = -1;
        switch (this.mode) {
            case 3:
                LabeledEntry key7 = (LabeledEntry) obj;
                LabeledEntry key8 = (LabeledEntry) obj2;
                return ComparisonsKt.compareValues(key7.label, key8.label);
            case 4:
                KeyedEntry key9 = (KeyedEntry) obj;
                KeyedEntry key10 = (KeyedEntry) obj2;
                return ComparisonsKt.compareValues(key9.key, key10.key);
            case 5:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = ViewCompat.tagMap;
                float elevation = androidx.core.view.ViewCompat.getZ(view);
                float elevation2 = androidx.core.view.ViewCompat.getZ(view2);
                // Higher elevation sorts first, and equal elevations compare as 0.
                if (!(elevation > elevation2)) {
                    result = elevation < elevation2 ? 1 : 0;
                }
                return result;
            case 8:
                return ((MatrixEntry) obj).column - ((MatrixEntry) obj2).column;
            case 9:
                ZipEntryNode n0 = (ZipEntryNode) obj;
                ZipEntryNode n1 = (ZipEntryNode) obj2;
                return ComparisonsKt.compareValues(n0.path, n1.path);
            case 10:
                BundleEntry bundleEntry = (BundleEntry) obj;
                BundleEntry bundleEntry2 = (BundleEntry) obj2;
                int primaryDiff = bundleEntry.primary - bundleEntry2.primary;
                // Sorts by primary, and only equal primaries are ordered by secondary.
                return primaryDiff == 0 ? bundleEntry.secondary - bundleEntry2.secondary : primaryDiff;
            case 11:
                ListEntry listEntry = (ListEntry) obj;
                ListEntry listEntry2 = (ListEntry) obj2;
                // Entries without a recycler sort last, then flagged ones first, then by weight and order
                if ((listEntry.recycler == null) != (listEntry2.recycler == null)) {
                    if (listEntry.recycler == null) {
                        result = 1;
                    }
                } else {
                    boolean flag = listEntry.flag;
                    boolean otherFlag = listEntry2.flag;
                    if (flag == otherFlag) {
                        // Within the same flag, a higher weight sorts first. Equal weights fall
                        // back to ascending order, and the result is 0 only when weight and order
                        // both match.
                        result = listEntry2.weight - listEntry.weight;
                        if (result == 0) {
                            int orderDiff = listEntry.order - listEntry2.order;
                            return orderDiff != 0 ? orderDiff : result;
                        }
                    } else if (!flag) {
                        result = 1;
                    }
                }
                return result;
            default:
                // Catches every mode outside 0 to 12, including negative ones.
                return ((SortItem) obj).weight - ((SortItem) obj2).weight;
        }
    }
}
