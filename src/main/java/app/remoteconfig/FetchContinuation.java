package app.remoteconfig;

import app.coroutines.ContinuationFrame;
import app.ui.ConfigFetchFunction;

import kotlin.coroutines.Continuation;

/**
 * Resume frame for ConfigFetchFunction.fetch. It holds the value fetch resumes with and re-enters
 * fetch, passing itself as continuation.
 */
public final class FetchContinuation extends ContinuationFrame {

    public final ConfigFetchFunction function;

    public Object result;
    public int label;

    public FetchContinuation(ConfigFetchFunction configFetchFunction, Continuation continuation) {
        super(continuation);
        this.function = configFetchFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        label |= Integer.MIN_VALUE;
        return function.fetch(null, this);
    }
}
