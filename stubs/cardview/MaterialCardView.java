// Stand-in for the members of Material's MaterialCardView and its base, androidx.cardview's CardView,
// that app/card/CardViewDelegate reaches and the libraries keep hidden, on the real card: I the checked
// state, B the content padding, D the shadow-padding delegate with the background's radius and padding,
// setBackgroundInternal and getCardViewRadius.
package cardview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import t3.f_2;

public class MaterialCardView extends com.google.android.material.card.MaterialCardView {
    public boolean I;
    public final Rect B = new Rect();
    public final f_2 D;

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        D = new f_2(this, new u.a_2(getCardBackgroundColor().getDefaultColor(), getRadius(), getMaxCardElevation()));
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        I = isChecked();
    }

    @Override
    public void setRadius(float radius) {
        super.setRadius(radius);
        if (D != null) {
            ((u.a_2) D.z).a = radius;
        }
    }

    @Override
    public void setMaxCardElevation(float maxCardElevation) {
        super.setMaxCardElevation(maxCardElevation);
        if (D != null) {
            ((u.a_2) D.z).e = maxCardElevation;
        }
    }

    public void setBackgroundInternal(Drawable drawable) {
        setBackgroundDrawable(drawable);
    }

    public float getCardViewRadius() {
        return getRadius();
    }
}
