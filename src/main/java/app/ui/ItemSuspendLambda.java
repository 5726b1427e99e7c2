package app.ui;

public final class ItemSuspendLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final kotlinx.coroutines.flow.FlowCollector collector;

    public Object result;

    public ItemSuspendLambda(kotlinx.coroutines.flow.FlowCollector itemCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = itemCollector;
    }

    /**
     * Stores the value, sets label's sign bit while keeping its lower bits, and re-enters
     * collector.emit with this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
