/*
 * Touch listener with two behaviours. Kind 0 hides the soft keyboard and passes the event to the
 * view's own onTouchEvent, returning its result. Any other kind gives the view focus on its first
 * touch and returns false, so normal touch handling still runs.
 */
package app.wheel;

import android.view.MotionEvent;
import android.view.View;

import keyboard.KeyboardUtils;

import com.alnevex.myluckyapp.wheel.customize.WheelCustomizeActivity;

public final class WheelTouchListener implements View.OnTouchListener {
    public final int kind;

    public WheelTouchListener(int kind){
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                int defaultIndex = WheelCustomizeActivity.defaultIndex;
                KeyboardUtils.hideKeyboard(view);
                return view.onTouchEvent(motionEvent);
            default:
            if (view.hasFocus()) {
                return false;
            }
            view.requestFocus();
            return false;
        }
    }
}
