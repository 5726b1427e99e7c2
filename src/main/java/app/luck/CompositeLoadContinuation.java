package app.luck;

import app.calc.LuckCalculator;
import app.coroutines.internal.Continuation;
import app.items.ItemBuilder;

/**
 * Keeps BestMatchColor.buildColorResult's index, count and config alive across suspension.
 */
public final class CompositeLoadContinuation extends Continuation {
    public Object state;
    public int index;
    public int count;
    public String input;
    public ItemBuilder config;
    public LuckCalculator request;
    public Object result;
    public final BestMatchColor owner;
    public int label;

    public CompositeLoadContinuation(BestMatchColor bestMatchColor, Continuation continuation) {
        super(continuation);
        this.owner = bestMatchColor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit in label marks this frame as resumed before buildColorResult is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildColorResult(this, null, null, null);
    }
}
