/*
 * Suspended state for LuckRange.resolveCached; RangeMatcher builds the LuckRange, and this record
 * keeps the Context, the target, a boolean and the resumed value.
 */
package app.luck;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.wheel.range.LuckRange;

public final class RangeCheckContinuation extends ContinuationImpl {
    public Context context;
    public LuckRange target;
    public boolean forceRefresh;
    public Object result;
    public final LuckRange owner;
    public int label;

    public RangeCheckContinuation(LuckRange luckRange, Continuation continuation) {
        super(continuation);
        this.owner = luckRange;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Flags label as resumed and re-enters resolveCached with this object.
        return this.owner.resolveCached(null, null, false, this);
    }
}
