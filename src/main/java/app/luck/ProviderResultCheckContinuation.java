/*
 * Suspension record for ProviderSource.resolveCached, the Match that CardLookupMatcher returns
 * when it scans entries; it holds the target and the resumed value.
 */
package app.luck;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderResultCheckContinuation extends ContinuationImpl {
    public ProviderSource target;
    public Object result;
    public final ProviderSource owner;
    public int label;

    public ProviderResultCheckContinuation(ProviderSource providerSource, Continuation continuation) {
        super(continuation);
        this.owner = providerSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Re-enters resolveCached with this record and null and false arguments.
        return this.owner.resolveCached(null, null, false, this);
    }
}
