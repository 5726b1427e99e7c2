/*
 * Belongs to a NamedSetMatch: the Context, a LuckCalculator and an Object slot stay here while
 * resolve waits, and result takes the value it resumes with.
 */
package app.luck;

import android.content.Context;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for NamedSetMatch.resolve while it is suspended.
 */
public final class NamedSetResolveContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public Object state;
    public final NamedSetMatch owner;
    public LuckCalculator request;
    public int label;

    public NamedSetResolveContinuation(NamedSetMatch namedSetMatch, Continuation continuation) {
        super(continuation);
        this.owner = namedSetMatch;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The re-entry passes null for the context and the calculator and false for the flag, so
        // resolve takes its real inputs from these fields when label's top bit is set.
        return this.owner.resolve(null, null, false, this);
    }
}
