package app.ui;

public final class ItemSuspendLambda extends J6.c_2 {
    public int label;
    public final ItemCollector collector;

    public Object result;

    public ItemSuspendLambda(ItemCollector itemCollector, H6.d_2 continuation) {
        super(continuation);
        this.collector = itemCollector;
    }

    /**
     * Stores the value, sets label's sign bit while keeping its lower bits, and re-enters
     * collector.a with this object.
     */
    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.a(null, this);
    }
}
