package app.state;

import S6.i_2;

import androidx.lifecycle.l_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

public final class StartStopObserver implements p_2 {
    public final StateRegistry savedStateRegistryOwner;

    public StartStopObserver(StateRegistry savedStateRegistryOwner) {
        this.savedStateRegistryOwner = savedStateRegistryOwner;
    }

    /**
     * Saved state is allowed only between ON_START and ON_STOP. Any other event leaves the flag as
     * it was.
     */
    @Override
    public final void a(r_2 source, l_2 event) {
        StateRegistry owner = this.savedStateRegistryOwner;
        i_2.f(owner, "this$0");
        if (event == l_2.ON_START) {
            owner.isAllowingSavedState = true;
        } else if (event == l_2.ON_STOP) {
            owner.isAllowingSavedState = false;
        }
    }
}
