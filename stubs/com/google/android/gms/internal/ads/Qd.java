// Stand-in for an obfuscated Google Mobile Ads observer holder as app/state/StateRegistry uses it: a weak
// reference to the view (z) and p1, which adds the listener to a live ViewTreeObserver.
package com.google.android.gms.internal.ads;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class Qd {
    public final WeakReference<Object> z;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public Qd(Object view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.z = new WeakReference<>(view);
        this.listener = listener;
    }

    public void p1(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(listener);
    }
}
