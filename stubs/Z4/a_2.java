// Stand-in for the obfuscated library call Z4.a_2.t(Button), which the list dialogs make on their
// buttons once shown (ActionFunction kinds 0 and 10); which call it stands for is not known, so it
// leaves the button as it is.
package Z4;

import android.widget.Button;

public final class a_2 {
    private a_2() {
    }

    public static void t(Button button) {
    }
}
