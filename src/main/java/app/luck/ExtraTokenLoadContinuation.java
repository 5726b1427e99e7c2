/*
 * Keeps the locals of TimeLuckProvider.loadTimeResult between suspensions: two ints named start
 * and end, the input string, a LuckCalculator and the resumed value.
 */
package app.luck;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExtraTokenLoadContinuation extends ContinuationImpl {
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
        this.label |= Integer.MIN_VALUE;
        // loadTimeResult is re-entered with three nulls, so on resumption it gets start, end,
        // input and the calculator from here.
        return this.owner.loadTimeResult(null, null, null, this);
    }
}
