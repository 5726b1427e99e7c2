// Stand-in for Material's ShapeAppearanceModel.Builder as app/card/CardViewDelegate sets it: the four
// corner sizes e-h as fields (private there), handed on to the real builder by a(), which builds.
package Y4;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class j {
    private final ShapeAppearanceModel.Builder builder;
    public CornerSize e;
    public CornerSize f;
    public CornerSize g;
    public CornerSize h;

    public j(ShapeAppearanceModel.Builder builder) {
        this.builder = builder;
    }

    public k_2 a() {
        if (e != null) {
            builder.setTopLeftCornerSize(e);
        }
        if (f != null) {
            builder.setTopRightCornerSize(f);
        }
        if (g != null) {
            builder.setBottomRightCornerSize(g);
        }
        if (h != null) {
            builder.setBottomLeftCornerSize(h);
        }
        return new k_2(builder.build());
    }
}
