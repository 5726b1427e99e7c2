package app.ui;

import android.widget.Button;

/**
 * What the list dialogs do to each of their buttons when shown (ActionFunction kinds 0 and 10).
 * The original call could not be identified; for now it leaves the button as it is.
 */
public final class DialogButtonHooks {
    private DialogButtonHooks() {
    }

    public static void onShown(Button button) {
    }
}
