package app.luck;

import app.calc.LuckCalculator;
import app.coroutines.internal.Continuation;

/**
 * Saved state for AlphabetSource.loadLuckEntry while it is suspended.
 */
public final class PatternLoadContinuation extends Continuation {
    public String input;
    public LuckCalculator request;
    public Object result;
    public final AlphabetSource owner;
    public int label;

    public PatternLoadContinuation(AlphabetSource alphabetSource, Continuation continuation) {
        super(continuation);
        this.owner = alphabetSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit in label marks this frame as resumed before it re-enters loadLuckEntry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadLuckEntry(this, null, null, null);
    }
}
