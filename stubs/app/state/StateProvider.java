// Stand-in for savedstate's SavedStateRegistry.SavedStateProvider under the name app/state uses: it is
// that interface.
package app.state;

import androidx.savedstate.SavedStateRegistry;

public interface StateProvider extends SavedStateRegistry.SavedStateProvider {
}
