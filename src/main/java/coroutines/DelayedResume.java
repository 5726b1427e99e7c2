/*
 * Suspension state for W2.u_2.a: delay, channel, last result and label. On resume it saves the
 * value, sets label's top bit and re-enters W2.u_2.a with itself.
 */
package coroutines;

public final class DelayedResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long delayMillis;
    public Resumable channel;
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        W2.u_2.a(0L, 0L, null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public DelayedResume(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
