package coroutines;

import kotlinx.coroutines.Waiter;

/**
 * Holds one Waiter waiter. toString shows the waiter it wraps.
 */
public final class WaiterEb {
    public final Waiter waiter;

    public WaiterEb(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + waiter + ")";
    }
}
