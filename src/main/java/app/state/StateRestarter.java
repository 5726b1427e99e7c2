/*
 * Saved-state provider with two modes chosen by constructor. Kind 0 registers itself in a
 * StateRegistry under a fixed key and saves a set of class names. Kind 1 wraps an
 * EdgeToEdgeActivity and calls its onSaveState each time state is saved.
 */
package app.state;

import androidx.savedstate.SavedStateRegistry;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.restart.EdgeToEdgeActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class StateRestarter implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object payload;

    public StateRestarter(StateRegistry registry) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(registry, "registry");
        this.payload = new LinkedHashSet<>();
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    public StateRestarter(EdgeToEdgeActivity activity) {
        this.kind = 1;
        this.payload = activity;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                // Copies the set into an ArrayList in insertion order, since Bundle stores string
                // lists as ArrayList rather than sets.
                bundle.putStringArrayList("classes_to_restore", new ArrayList<>((LinkedHashSet<String>) payload));
                return bundle;
            default:
                // Kind 1 stores nothing in the bundle; the activity hook is called only for its
                // side effects.
                Bundle emptyBundle = new Bundle();
                ((EdgeToEdgeActivity) payload).onSaveState();
                return emptyBundle;
        }
    }
}
