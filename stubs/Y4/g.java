// Stand-in for Material's MaterialShapeDrawable as app/card/CardViewDelegate uses it, on the real
// drawable: z.a is the shape model of its state (private there), U the shadow-bitmap switch (a setter
// there, applied when the drawable draws), n() the card's dark-grey shadow colour and f() the bounds.
package Y4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class g extends MaterialShapeDrawable {
    public final State z = new State();
    public boolean U = true;
    private boolean shadowBitmapApplied = true;

    public g() {
        super();
        z.a = new k_2(getShapeAppearanceModel());
    }

    public g(k_2 model) {
        super(model.model);
        z.a = model;
    }

    public g(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        z.a = new k_2(getShapeAppearanceModel());
    }

    public void setShapeAppearanceModel(k_2 model) {
        super.setShapeAppearanceModel(model.model);
        z.a = model;
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        super.setShapeAppearanceModel(model);
        if (z != null) {
            z.a = new k_2(model);
        }
    }

    public void n() {
        setShadowColor(Color.DKGRAY);
    }

    public RectF f() {
        return getBoundsAsRectF();
    }

    @Override
    public void draw(Canvas canvas) {
        if (shadowBitmapApplied != U) {
            shadowBitmapApplied = U;
            setShadowBitmapDrawingEnable(U);
        }
        super.draw(canvas);
    }

    public static final class State {
        public k_2 a;
    }
}
