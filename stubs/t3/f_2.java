// Stand-in for androidx.cardview's CardViewDelegate, the private one through which CardView hands on its
// background and shadow padding, as app/card/CardViewDelegate uses it: A is the card, z the background's
// radius and padding, l() the shadow padding (CardView keeps setPadding to itself, so it is kept here).
package t3;

import android.graphics.Rect;

public final class f_2 {
    public final Object A;
    public Object z;
    public final Rect shadowPadding = new Rect();

    public f_2(Object card, Object background) {
        this.A = card;
        this.z = background;
    }

    public void l(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
