package app.notifications;

import core.KotlinUnit;

import suspending.SuspendBlock;

import coroutines.Continuation;

import functions.BinaryCallback;

import com.google.android.gms.internal.measurement.s1;

import java.util.concurrent.TimeUnit;

/**
 * Suspend block that ignores its input and always yields one day's length as a Long: 86,400,000
 * ms.
 */
public final class DayMillisProvider extends SuspendBlock implements BinaryCallback {
    @Override
    public final Object invoke(Object input, Object continuation) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        // Each call builds a fresh block through create, so no state carries over between
        // invocations.
        return ((DayMillisProvider) create((Continuation) continuation, (KotlinUnit) input)).invokeSuspend(kotlinUnit);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new DayMillisProvider(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s1.n(result);
        // one day in milliseconds
        return new Long(TimeUnit.DAYS.toMillis(1L));
    }

    public DayMillisProvider(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
