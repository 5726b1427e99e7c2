// Stand-in for the obfuscated library calls on Z4.a_2, a class of R8-merged library statics (Material's
// motion utilities among them). t(Button) is what the list dialogs call on their buttons once shown
// (ActionFunction kinds 0 and 10); which call it stands for is not known, so it leaves the button as it
// is. r(attr, default, context) is Material's MotionUtils.resolveThemeDuration with its arguments in the
// order app/card/CardViewDelegate passes them, handed on to it.
package Z4;

import android.content.Context;
import android.widget.Button;

import com.google.android.material.motion.MotionUtils;

public final class a_2 {
    private a_2() {
    }

    public static void t(Button button) {
    }

    public static int r(int attr, int defaultDuration, Context context) {
        return MotionUtils.resolveThemeDuration(context, attr, defaultDuration);
    }
}
