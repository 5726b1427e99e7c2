package app.remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * Resume frame for FlowCollector.emit. It holds the value emit resumes with and re-enters
 * emit, passing itself as continuation.
 */
public final class FetchContinuation extends ContinuationImpl {

    public final FlowCollector function;

    public Object result;
    public int label;

    public FetchContinuation(FlowCollector configFetchFunction, Continuation continuation) {
        super(continuation);
        this.function = configFetchFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        label |= Integer.MIN_VALUE;
        return function.emit(null, this);
    }
}
