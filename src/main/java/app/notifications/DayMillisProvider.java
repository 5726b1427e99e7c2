/*
 * A suspend lambda taking Unit that ignores its input and resolves to one day in milliseconds,
 * 86,400,000, as a Long.
 */
package app.notifications;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import java.util.concurrent.TimeUnit;

public final class DayMillisProvider extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object input, Object continuation) {
        Unit kotlinUnit = Unit.INSTANCE;
        // Each invoke makes a fresh instance through create and runs it at once with Unit as the
        // resume value.
        return ((DayMillisProvider) create((Unit) input, (Continuation) continuation)).invokeSuspend(kotlinUnit);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is dropped. Arity 2 counts the value and the continuation.
        return new DayMillisProvider(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if resumed with a failure.
        ResultKt.throwOnFailure(result);
        // one day in milliseconds
        return new Long(TimeUnit.DAYS.toMillis(1L));
    }

    public DayMillisProvider(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
