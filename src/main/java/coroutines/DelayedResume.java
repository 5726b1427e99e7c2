package coroutines;

public final class DelayedResume extends J6.c_2 {
    public long delayMillis;
    public Resumable channel;
    public Object result;
    public int label;
    @Override
    public final Object o(Object value) {
        this.result = value;
        // Setting the sign bit marks this frame as resumed. W2.u_2.a is then re-entered with it,
        // and the result is always suspended.
        this.label |= 0x80000000;
        W2.u_2.a(0L, 0L, null, this);
        return I6.a_2.COROUTINE_SUSPENDED;
    }

    public DelayedResume(H6.d_2 completion) {
        super(completion);
    }
}
