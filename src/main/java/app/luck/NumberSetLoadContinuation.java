/*
 * Holds the input string and the LuckCalculator of DiceLuckProvider.buildResult across a
 * suspension, and result receives the awaited value.
 */
package app.luck;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NumberSetLoadContinuation extends ContinuationImpl {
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
        this.label |= Integer.MIN_VALUE;
        // buildResult is called again with three nulls, so the saved fields and the flagged label
        // carry its progress.
        return this.owner.buildResult(null, null, null, this);
    }
}
