// Stand-in for an obfuscated Google Mobile Ads view type that app/state/StateRegistry attaches as a
// global-layout listener (the ads SDK's internals are not rebuilt).
package com.google.android.gms.internal.ads;

import android.view.ViewTreeObserver;

public interface af extends ViewTreeObserver.OnGlobalLayoutListener {
}
