package app.luck;

import app.calc.LuckCalculator;
import app.coroutines.internal.Continuation;

/**
 * Keeps TimeLuckProvider.loadTimeResult's start, end and input alive across suspension.
 */
public final class ExtraTokenLoadContinuation extends Continuation {
    public int start;
    public String input;
    public int end;
    public LuckCalculator request;
    public Object result;
    public final TimeLuckProvider owner;
    public int label;

    public ExtraTokenLoadContinuation(TimeLuckProvider timeLuckProvider, Continuation continuation) {
        super(continuation);
        this.owner = timeLuckProvider;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit in label marks this frame as resumed before loadTimeResult is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadTimeResult(this, null, null, null);
    }
}
