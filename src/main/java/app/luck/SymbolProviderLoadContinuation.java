/*
 * Keeps the target, the LuckCalculator and the input string of TarotLuckProvider.computeResult
 * while the method is suspended, and result takes the value it resumes with.
 */
package app.luck;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SymbolProviderLoadContinuation extends ContinuationImpl {
    public TarotLuckProvider target;
    public LuckCalculator request;
    public String input;
    public Object result;
    public final TarotLuckProvider owner;
    public int label;

    public SymbolProviderLoadContinuation(TarotLuckProvider tarotLuckProvider, Continuation continuation) {
        super(continuation);
        this.owner = tarotLuckProvider;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // computeResult receives three nulls here, so after the flagged label it relies on the
        // fields above.
        return this.owner.computeResult(null, null, null, this);
    }
}
