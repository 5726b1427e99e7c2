package coroutines;

import kotlinx.coroutines.Waiter;

/**
 * Adapts a kotlinx.coroutines.CancellableContinuationImpl to B0_2 by forwarding each segment and index call unchanged.
 */
public final class WaiterAdapter implements Waiter {
    public final kotlinx.coroutines.CancellableContinuationImpl delegate;

    public WaiterAdapter(kotlinx.coroutines.CancellableContinuationImpl emitter) {
        this.delegate = emitter;
    }

    @Override
    public final void invokeOnCancellation(kotlinx.coroutines.internal.Segment segment, int index) {
        this.delegate.invokeOnCancellation(segment, index);
    }
}
