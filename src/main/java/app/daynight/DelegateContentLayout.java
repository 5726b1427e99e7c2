/*
 * Content frame that lets the delegate handle key events before normal dispatch, closes panel 0
 * when a touch-down lands more than 5 pixels outside the view, and loads background resources
 * through AppCompatResources.
 */
package app.daynight;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.appcompat.view.ContextThemeWrapper;

public final class DelegateContentLayout extends ContentFrameLayout {
    public final DelegateHost delegate;

    public DelegateContentLayout(DelegateHost delegateHost, ContextThemeWrapper themedContext) {
        super(themedContext, null);
        this.delegate = delegateHost;
    }

    /**
     * The delegate sees each key event first; the view hierarchy gets it only when the delegate
     * returns false.
     */
    @Override // android.view.ViewGroup
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.delegate.onKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. With width 100, x = -6 or x = 106 closes the panel and consumes
        // the gesture, while x = -5 or x = 105 does not.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            int i = -5;
            if (x < i || y < i || x > getWidth() + 5 || y > getHeight() + 5) {
                DelegateHost delegateHost = this.delegate;
                delegateHost.closePanel(delegateHost.findPanel(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public final void setBackgroundResource(int resid) {
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resid));
    }
}
