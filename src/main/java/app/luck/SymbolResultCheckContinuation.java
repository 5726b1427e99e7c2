/*
 * Suspended state of BestRuneSource.resolveCached, holding the Context, the target source, a
 * boolean and the resumed value.
 */
package app.luck;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SymbolResultCheckContinuation extends ContinuationImpl {
    public Context context;
    public BestRuneSource target;
    public boolean forceRefresh;
    public Object result;
    public final BestRuneSource owner;
    public int label;

    public SymbolResultCheckContinuation(BestRuneSource bestRuneSource, Continuation continuation) {
        super(continuation);
        this.owner = bestRuneSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Re-enters resolveCached with this object after setting label's sign bit, which leaves
        // the step bits below it unchanged.
        return this.owner.resolveCached(null, null, false, this);
    }
}
