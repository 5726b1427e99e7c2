// Stand-in for androidx.cardview's RoundRectDrawable (package-private there) as app/card/CardViewDelegate
// reads it: a is the corner radius, e the shadow padding (the card's maximum elevation); it draws the
// rounded rectangle in its colour.
package u;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class a_2 extends Drawable {
    public float a;
    public float e;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a_2(int color, float radius, float padding) {
        paint.setColor(color);
        this.a = radius;
        this.e = padding;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(new RectF(getBounds()), a, a, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
