/*
 * Passes each ValueAnimator frame to an object chosen by kind: kind 0 fades a CardViewDelegate's
 * checked icon, and any other kind hands the float value to setAlpha on the target's d.
 */
package app.card;

import android.animation.ValueAnimator;

import c5.j;
import c5.o_2;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AlphaUpdateListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                CardViewDelegate cardViewDelegate = (CardViewDelegate) this.target;
                cardViewDelegate.getClass();
                // The 0–1 value becomes a 0–255 alpha by truncation, so 0.5 gives 127; storing the
                // fraction lets setChecked restart a fade from it.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                cardViewDelegate.checkedIcon.setAlpha((int) (255.0f * floatValue));
                cardViewDelegate.currentCheckedIconAlpha = floatValue;
                return;
            default:
                o_2 delegate = (j) this.target;
                delegate.getClass();
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                delegate.d.setAlpha(alpha);
                return;
        }
    }
}
