package app.luck;

import app.calc.LuckCalculator;
import app.coroutines.internal.Continuation;

/**
 * Saved state for DiceLuckProvider.buildResult while it is suspended.
 */
public final class NumberSetLoadContinuation extends Continuation {
    public String input;
    public LuckCalculator request;
    public Object result;
    public final DiceLuckProvider owner;
    public int label;

    public NumberSetLoadContinuation(DiceLuckProvider diceLuckProvider, Continuation continuation) {
        super(continuation);
        this.owner = diceLuckProvider;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit in label marks this frame as resumed before it re-enters buildResult.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildResult(this, null, null, null);
    }
}
