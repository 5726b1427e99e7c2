/*
 * Continuation state for O2.b_2.d holding a block, the last result and a flag word. On resume it
 * sets the flag's top bit and returns whatever O2.b_2.d returns.
 */
package coroutines;

public final class ResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function0 block;
    public Object result;
    public int resultState;
    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultState |= 0x80000000;
        return O2.b_2.d(null, null, this);
    }

    public ResumeState(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
