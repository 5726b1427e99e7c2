/*
 * Suspension state for W2.u_2.b, keeping an initial delay, a period, the channel, the last result
 * and a label. On resume it saves the value, sets label's top bit and re-enters W2.u_2.b with
 * itself.
 */
package coroutines;

public final class PeriodicResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long initialDelay;
    public long periodMillis;
    public Resumable channel;
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        W2.u_2.b(0L, 0L, null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public PeriodicResume(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
