/*
 * Kotlin suspend lambda taking a Boolean and a continuation. Each invoke builds a fresh instance
 * through create and runs its body at once, which calls recreate on the held activity.
 */
package app.restart;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * Recreates the activity each time a boolean value arrives.
 */
public final class RecreateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EdgeToEdgeActivity activity;

    public RecreateContinuation(EdgeToEdgeActivity edgeToEdgeActivity, Continuation completion) {
        super(2, completion);
        this.activity = edgeToEdgeActivity;
    }

    @Override
    public final Object invoke(Object ignored, Object ignored2) {
        Boolean value = (Boolean) ignored;
        // The value is unboxed only so that a null argument fails; whether it is true or false is
        // never used.
        value.booleanValue();
        RecreateContinuation continuation = (RecreateContinuation) create(value, (Continuation) ignored2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly with Unit, so it completes without suspending and the caller gets
        // Unit.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RecreateContinuation(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before touching the activity.
        ResultKt.throwOnFailure(result);
        this.activity.recreate();
        return Unit.INSTANCE;
    }
}
