/*
 * State record for BestMatchColor.resolve while it is suspended, holding the Context, a
 * LuckCalculator, an Object slot and the value handed back on resumption.
 */
package app.luck;

import android.content.Context;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CompositeResolveContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public Object state;
    public final BestMatchColor owner;
    public LuckCalculator request;
    public int label;

    public CompositeResolveContinuation(BestMatchColor bestMatchColor, Continuation continuation) {
        super(continuation);
        this.owner = bestMatchColor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the top bit of label marks a resume; the low bits still hold the step reached
        // before suspending.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, false, this);
    }
}
