// Stand-in for androidx.core's ViewCompat static map (sViewPropertyAnimatorMap, private there) that
// app/wheel/spin/OrderComparatorCopy reads as a class-init artefact.
package compat;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap tagMap = new WeakHashMap();

    private ViewCompat() {
    }
}
