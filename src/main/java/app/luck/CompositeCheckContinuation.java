/*
 * Suspended state of BestMatchColor.resolveCached, the Match that CompositeMatcher produces; it
 * holds the Context, the target, a boolean and the resumed value.
 */
package app.luck;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CompositeCheckContinuation extends ContinuationImpl {
    public Context context;
    public BestMatchColor target;
    public boolean forceRefresh;
    public Object result;
    public final BestMatchColor owner;
    public int label;

    public CompositeCheckContinuation(BestMatchColor bestMatchColor, Continuation continuation) {
        super(continuation);
        this.owner = bestMatchColor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Passing this object back, with null and false for the ordinary arguments, lets
        // resolveCached continue from the saved label instead of starting over.
        return this.owner.resolveCached(null, null, false, this);
    }
}
