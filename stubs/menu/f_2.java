// Stand-in for appcompat's view.menu.CascadingMenuPopup (package-private in the library); see t_2.
package menu;

import android.content.Context;
import android.view.View;

public final class f_2 extends t_2 {
    public f_2(Context context, View anchor, int popupStyle, boolean overflowOnly) {
        super(context, anchor, popupStyle, overflowOnly);
    }
}
