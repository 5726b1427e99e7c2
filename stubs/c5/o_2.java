// Stand-in for Material's textfield.EndIconDelegate (package-private in the library) as
// app/card/AlphaUpdateListener uses it: the delegate's end icon view, field d.
package c5;

import android.view.View;

public abstract class o_2 {
    public View d;
}
