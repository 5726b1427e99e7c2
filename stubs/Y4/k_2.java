// Stand-in for Material's ShapeAppearanceModel as app/card/CardViewDelegate reads it: the corner
// treatments a-d and the corner sizes f-h as fields (private there) of a real model, and e() its
// builder.
package Y4;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class k_2 {
    public final ShapeAppearanceModel model;
    public final CornerTreatment a;
    public final CornerTreatment b;
    public final CornerTreatment c;
    public final CornerTreatment d;
    public final CornerSize f;
    public final CornerSize g;
    public final CornerSize h;

    public k_2(ShapeAppearanceModel model) {
        this.model = model;
        a = model.getTopLeftCorner();
        b = model.getTopRightCorner();
        c = model.getBottomRightCorner();
        d = model.getBottomLeftCorner();
        f = model.getTopRightCornerSize();
        g = model.getBottomRightCornerSize();
        h = model.getBottomLeftCornerSize();
    }

    public j e() {
        return new j(model.toBuilder());
    }
}
