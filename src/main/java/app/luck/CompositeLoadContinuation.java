/*
 * Holds the state of BestMatchColor.buildColorResult between suspensions: two int fields named
 * index and count, the input string, an ItemBuilder, a LuckCalculator and the value it resumes
 * with.
 */
package app.luck;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.result.ItemBuilder;

public final class CompositeLoadContinuation extends ContinuationImpl {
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
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes three nulls, so the method relies on these fields and on label to know
        // where it stopped.
        return this.owner.buildColorResult(null, null, null, this);
    }
}
