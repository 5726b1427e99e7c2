/*
 * Subclass that only forwards its binder, string and int to L5_2's constructor.
 */
package app.parcel;

import android.os.IBinder;

import com.google.android.gms.internal.ads.L5_2;

public final class BinderProxy extends L5_2 {
  public BinderProxy(IBinder binder, String str, int i) {
    super(binder, str, i);
  }
}
