// Stand-in for appcompat's AppCompatDelegateImpl.AutoNightModeManager (package-private in the library),
// the base of app/daynight/DayModeMonitor: f() builds the broadcast filter, g() gives the night mode to
// apply, m() reacts to a change.
package T4;

import android.content.IntentFilter;

import app.daynight.DelegateHost;

public abstract class p_2 {
    public final DelegateHost host;

    public p_2(DelegateHost host) {
        this.host = host;
    }

    public abstract IntentFilter f();

    public abstract int g();

    public abstract void m();
}
