package app.ui;

public final class FlowSuspendLambda extends J6.c_2 {
    public int label;
    public final FlowValueCollector collector;

    public Object result;

    public FlowSuspendLambda(FlowValueCollector flowValueCollector, H6.d_2 continuation) {
        super(continuation);
        this.collector = flowValueCollector;
    }

    /**
     * Keeps the passed value in result, sets the sign bit of label, and re-enters collector.a with
     * this same object.
     */
    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.a(null, this);
    }
}
