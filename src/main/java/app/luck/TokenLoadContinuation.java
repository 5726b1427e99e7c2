/*
 * Keeps a String field for DirectionLuckProvider.findResult while it is suspended; unlike the
 * other records here, the resumed value goes into the field named input.
 */
package app.luck;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenLoadContinuation extends ContinuationImpl {
    public String request;
    public Object input;
    public final DirectionLuckProvider owner;
    public int label;

    public TokenLoadContinuation(DirectionLuckProvider directionLuckProvider, Continuation continuation) {
        super(continuation);
        this.owner = directionLuckProvider;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.label |= Integer.MIN_VALUE;
        // findResult is re-entered with three nulls and this object.
        return this.owner.findResult(null, null, null, this);
    }
}
