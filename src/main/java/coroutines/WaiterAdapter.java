package coroutines;

import b7.B0_2;

/**
 * Adapts a b7.k_2 to B0_2 by forwarding each segment and index call unchanged.
 */
public final class WaiterAdapter implements B0_2 {
    public final b7.k_2 delegate;

    public WaiterAdapter(b7.k_2 emitter) {
        this.delegate = emitter;
    }

    @Override
    public final void a(g7.t_2 segment, int index) {
        this.delegate.a(segment, index);
    }
}
