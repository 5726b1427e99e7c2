/*
 * Suspension record for FirstMatchProvider.resolveCached, the Match that DigitMatcher's mode 0
 * creates; besides owner and label it holds only the target and the resumed value.
 */
package app.luck;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.fetch.FirstMatchProvider;

public final class FirstMatchCheckContinuation extends ContinuationImpl {
    public FirstMatchProvider target;
    public Object result;
    public final FirstMatchProvider owner;
    public int label;

    public FirstMatchCheckContinuation(FirstMatchProvider firstMatchProvider, Continuation continuation) {
        super(continuation);
        this.owner = firstMatchProvider;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Re-enters resolveCached with nulls and this object once the awaited call resumes.
        return this.owner.resolveCached(null, null, false, this);
    }
}
