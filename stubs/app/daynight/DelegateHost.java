// Stand-in for appcompat's AppCompatDelegateImpl as app/daynight calls it (these members are
// package-private in the library): refreshState hands on to the real delegate's applyDayNight; it has
// no panels, so findPanel finds none and a key event is not its own.
package app.daynight;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDelegate;

public class DelegateHost {
    public final AppCompatDelegate delegate;

    public DelegateHost(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    public boolean refreshState(boolean allowRecreation, boolean isLocalNightMode) {
        return delegate.applyDayNight();
    }

    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    public Object findPanel(int featureId) {
        return null;
    }

    public void closePanel(Object panel, boolean doCallback) {
    }
}
