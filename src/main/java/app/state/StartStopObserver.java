/*
 * Lifecycle observer that lets the given StateRegistry accept saved state only between ON_START
 * and ON_STOP, by switching its isAllowingSavedState flag.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StartStopObserver implements LifecycleEventObserver {
    public final StateRegistry savedStateRegistryOwner;

    public StartStopObserver(StateRegistry savedStateRegistryOwner) {
        this.savedStateRegistryOwner = savedStateRegistryOwner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        StateRegistry owner = this.savedStateRegistryOwner;
        // Throws if the registry field is null; events other than ON_START and ON_STOP leave the
        // flag unchanged.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            owner.isAllowingSavedState = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            owner.isAllowingSavedState = false;
        }
    }
}
