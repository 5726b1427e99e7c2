package coroutines;

import b7.B0_2;

/**
 * Holds one B0_2 waiter. toString shows the waiter it wraps.
 */
public final class WaiterEb {
    public final B0_2 waiter;

    public WaiterEb(B0_2 waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + waiter + ")";
    }
}
