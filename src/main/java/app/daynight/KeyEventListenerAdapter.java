/*
 * Lets an AppCompatDialog act as a KeyEventDispatcher.Component by passing superDispatchKeyEvent
 * straight to the dialog's dispatchKeyEvent and returning its result.
 */
package app.daynight;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

import androidx.appcompat.app.AppCompatDialog;

public final class KeyEventListenerAdapter implements KeyEventDispatcher.Component {
    public final AppCompatDialog listener;

    public KeyEventListenerAdapter(AppCompatDialog keyDispatcher) {
        this.listener = keyDispatcher;
    }

    @Override // KeyEventDispatcher.Component
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.listener.dispatchKeyEvent(keyEvent);
    }
}
