// Stand-in for appcompat's view.menu.StandardMenuPopup (package-private in the library); see t_2.
package menu;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public final class C_2 extends t_2 {
    public C_2(int popupStyle, Context context, View anchor, MenuBuilder menu, boolean overflowOnly) {
        super(context, anchor, popupStyle, overflowOnly);
        this.menu = menu;
    }
}
