package app.provider;

import K3.I0_2;
import K3.J0_2;
import K3.K0_2;
import K3.L0_2;

import android.os.RemoteException;

import b7.A_2;

import com.alnevex.myluckyapp.MainApplication;
import com.google.android.gms.internal.ads.J7;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.O7;
import com.google.android.gms.internal.ads.m8;
import com.google.android.gms.internal.measurement.s1;

public final class SdkInitializer extends J6.i_2 implements R6.p_2 {
    public final MainApplication application;

    public SdkInitializer(MainApplication application, H6.d_2 completion) {
        super(2, completion);
        this.application = application;
    }

    @Override
    public final Object h(Object receiver, Object completion) {
        A_2 scope = (A_2) receiver;
        H6.d_2 continuation = (H6.d_2) completion;
        // Creates a fresh copy bound to the given continuation and runs its body at once. The
        // result is always Unit.
        SdkInitializer initializer = (SdkInitializer) l(continuation, scope);
        D6.m_2 unit = D6.m_2.a;
        initializer.o(unit);
        return unit;
    }

    @Override
    public final H6.d_2 l(H6.d_2 completion, Object value) {
        return new SdkInitializer(this.application, completion);
    }

    @Override
    public final Object o(Object rawResult) {
        s1.n(rawResult);
        MainApplication context = this.application;
        AdsInitListener listener = new AdsInitListener();
        L0_2 instance = L0_2.e();
        Object lock = instance.a;
        synchronized (lock) {
            // Under the lock, only a caller that finds neither flag set goes on to start. Others
            // just queue their listener or call d() and return.
            if (instance.c) {
                instance.b.add(listener);
                return D6.m_2.a;
            }
            if (instance.d) {
                instance.d();
                return D6.m_2.a;
            }
            instance.c = true;
            instance.b.add(listener);
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (instance.e) {
            try {
                instance.c(context);
                instance.f.v0(new K0_2(0, instance));
                instance.f.j0(new La());
                instance.g.getClass();
                instance.g.getClass();
            } catch (RemoteException e) {
            }
            O7.a(context);
            // The thread choice: if m8.a and the O7.hb flag are both true, executor a runs it.
            // Otherwise, if m8.b and the flag are true, executor b runs it. Anything else runs on
            // the calling thread.
            if (((Boolean) m8.a.s()).booleanValue()
                    && ((Boolean) K3.s_2.d.c.a(O7.hb)).booleanValue()) {
                O3.j.d("Initializing on bg thread");
                O3.c_2.a.execute(new J0_2(instance, 0));
            } else if (((Boolean) m8.b.s()).booleanValue()) {
                J7 backgroundInitFlag = O7.hb;
                if (((Boolean) K3.s_2.d.c.a(backgroundInitFlag)).booleanValue()) {
                    O3.c_2.b.execute(new J0_2(instance, 1));
                } else {
                    O3.j.d("Initializing on calling thread");
                    instance.b();
                }
            } else {
                O3.j.d("Initializing on calling thread");
                instance.b();
            }
            new I0_2(context);
            new I0_2(context);
            new I0_2(context);
        }
        return D6.m_2.a;
    }
}
