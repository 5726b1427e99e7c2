/*
 * Suspended state for DiceLuckProvider.resolveCached, the Match that NumberSetMatcher returns for
 * a listed face; it holds the Context, the target, a boolean and the resumed value.
 */
package app.luck;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NumberSetCheckContinuation extends ContinuationImpl {
    public Context context;
    public DiceLuckProvider target;
    public boolean forceRefresh;
    public Object result;
    public final DiceLuckProvider owner;
    public int label;

    public NumberSetCheckContinuation(DiceLuckProvider diceLuckProvider, Continuation continuation) {
        super(continuation);
        this.owner = diceLuckProvider;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Re-enters resolveCached with this record after setting label's top bit.
        return this.owner.resolveCached(null, null, false, this);
    }
}
