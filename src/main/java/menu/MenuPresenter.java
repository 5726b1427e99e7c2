package menu;

import android.content.Context;

import menu.D_2;
import menu.l_2;
import menu.n_2;
import menu.w_2;

/**
 * Contract between a menu and the view that presents it and handles its item selections.
 */
public interface MenuPresenter {
    boolean flagActionItems();

    boolean onSubMenuSelected(D_2 subMenu);

    void onCloseMenu(l_2 menu, boolean closeAll);

    boolean onItemSelected(n_2 item);

    void setCallback(w_2 callback);

    void initForMenu(Context context, l_2 menu);

    void updateMenuView();

    boolean expandItemActionView(n_2 item);
}
