package app.daynight;

import android.view.KeyEvent;

import S.i_2;

/**
 * Forwards every key event unchanged and returns the dispatcher's result.
 */
public final class KeyEventListenerAdapter implements i_2 {
    public final KeyDispatcher listener;

    public KeyEventListenerAdapter(KeyDispatcher keyDispatcher) {
        this.listener = keyDispatcher;
    }

    @Override // S.i_2
    public final boolean b(KeyEvent keyEvent) {
        return this.listener.dispatchKeyEvent(keyEvent);
    }
}
