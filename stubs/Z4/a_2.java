// Stand-in for the obfuscated library call Z4.a_2.t(Button) that the list dialogs make on their buttons
// once shown (ActionFunction kinds 0 and 10). Z4.a_2 is a class of R8-merged library statics (Material's
// motion utilities among them); which call t stands for is not known, so this stand-in leaves the button
// as it is.
package Z4;

import android.widget.Button;

public final class a_2 {
    private a_2() {
    }

    public static void t(Button button) {
    }
}
