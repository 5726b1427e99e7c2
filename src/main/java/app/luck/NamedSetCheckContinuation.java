/*
 * Used with NamedSetMatch, which NamedSetMatcher returns for values in CardSetGame.names; the
 * fields hold the Context, a target match, a boolean and the value it resumes with.
 */
package app.luck;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for NamedSetMatch.resolveCached while it is suspended.
 */
public final class NamedSetCheckContinuation extends ContinuationImpl {
    public Context context;
    public NamedSetMatch target;
    public boolean forceRefresh;
    public Object result;
    public final NamedSetMatch owner;
    public int label;

    public NamedSetCheckContinuation(NamedSetMatch namedSetMatch, Continuation continuation) {
        super(continuation);
        this.owner = namedSetMatch;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // resolveCached receives nulls and false here, so the flagged label and these fields carry
        // the real state.
        return this.owner.resolveCached(null, null, false, this);
    }
}
