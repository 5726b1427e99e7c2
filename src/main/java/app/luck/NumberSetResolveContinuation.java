/*
 * State for DiceLuckProvider.resolve while it is suspended: an Object field named context, a
 * Context field named context2, a LuckCalculator and the resumed value.
 */
package app.luck;

import android.content.Context;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NumberSetResolveContinuation extends ContinuationImpl {
    public Object context;
    public Context context2;
    public Object result;
    public final DiceLuckProvider owner;
    public LuckCalculator request;
    public int label;

    public NumberSetResolveContinuation(DiceLuckProvider diceLuckProvider, Continuation continuation) {
        super(continuation);
        this.owner = diceLuckProvider;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // On resumption resolve is re-entered with null and false, and its inputs come from the
        // fields above.
        return this.owner.resolve(null, null, false, this);
    }
}
