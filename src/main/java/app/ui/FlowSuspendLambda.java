package app.ui;

public final class FlowSuspendLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final kotlinx.coroutines.flow.FlowCollector collector;

    public Object result;

    public FlowSuspendLambda(kotlinx.coroutines.flow.FlowCollector flowValueCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = flowValueCollector;
    }

    /**
     * Keeps the passed value in result, sets the sign bit of label, and re-enters collector.emit with
     * this same object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
