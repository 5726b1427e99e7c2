/*
 * Carries the target, the LuckCalculator and the input string of BestRuneSource.buildRuneResult
 * across a suspension, plus the value it resumes with.
 */
package app.luck;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SymbolResultLoadContinuation extends ContinuationImpl {
    public BestRuneSource target;
    public LuckCalculator request;
    public String input;
    public Object result;
    public final BestRuneSource owner;
    public int label;

    public SymbolResultLoadContinuation(BestRuneSource bestRuneSource, Continuation continuation) {
        super(continuation);
        this.owner = bestRuneSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Three nulls are passed, so buildRuneResult takes what it needs from these fields once
        // label is flagged.
        return this.owner.buildRuneResult(null, null, null, this);
    }
}
