package coroutines;

public final class ResumeState extends J6.c_2 {
    public R6.a_2 block;
    public Object result;
    public int resultState;
    @Override
    public final Object o(Object value) {
        this.result = value;
        // Setting the sign bit marks this frame as resumed before the call is re-entered.
        this.resultState |= 0x80000000;
        return O2.b_2.d(null, null, this);
    }

    public ResumeState(H6.d_2 completion) {
        super(completion);
    }
}
