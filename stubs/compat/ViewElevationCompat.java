// Stand-in for androidx.core's ViewCompat.getZ as app/wheel/spin/OrderComparatorCopy calls it: hands on
// to it.
package compat;

import android.view.View;

public final class ViewElevationCompat {
    private ViewElevationCompat() {
    }

    public static float getElevation(View view) {
        return androidx.core.view.ViewCompat.getZ(view);
    }
}
