/*
 * Holds the Context and an int count of LuckRange.resolve while it waits, plus the value it is
 * resumed with.
 */
package app.luck;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.wheel.range.LuckRange;

public final class RangeResolveContinuation extends ContinuationImpl {
    public Context context;
    public int count;
    public Object result;
    public final LuckRange owner;
    public int label;

    public RangeResolveContinuation(LuckRange luckRange, Continuation continuation) {
        super(continuation);
        this.owner = luckRange;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // resolve is re-entered with null and false, so the count and the Context come back from
        // these fields.
        return this.owner.resolve(null, null, false, this);
    }
}
