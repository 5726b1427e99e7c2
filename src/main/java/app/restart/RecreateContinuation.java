package app.restart;

import core.KotlinUnit;

import coroutines.Completion;

import lambdas.CoroutineBlock;

import callbacks.BinaryCallback;

import com.google.android.gms.internal.measurement.s1;

/**
 * Recreates the activity each time a boolean value arrives.
 */
public final class RecreateContinuation extends CoroutineBlock implements BinaryCallback {
    public final EdgeToEdgeActivity activity;

    public RecreateContinuation(EdgeToEdgeActivity edgeToEdgeActivity, Completion completion) {
        super(2, completion);
        this.activity = edgeToEdgeActivity;
    }

    @Override
    public final Object call(Object ignored, Object ignored2) {
        Boolean value = (Boolean) ignored;
        value.booleanValue();
        // A new instance is created for each value and bound to the caller's completion.
        RecreateContinuation continuation = (RecreateContinuation) create((Completion) ignored2, value);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        continuation.resume(unit);
        return unit;
    }

    @Override
    public final Completion create(Completion completion, Object value) {
        return new RecreateContinuation(this.activity, completion);
    }

    @Override
    public final Object resume(Object result) {
        s1.n(result);
        this.activity.recreate();
        return KotlinUnit.INSTANCE;
    }
}
