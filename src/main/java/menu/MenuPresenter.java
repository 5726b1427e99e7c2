/*
 * Declares the calls a menu presenter answers: setup with a context and menu, a callback, view
 * refresh, and handling of item, submenu, close and action-view events.
 */
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter.Callback;

public interface MenuPresenter {
    boolean flagActionItems();

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void onCloseMenu(MenuBuilder menu, boolean closeAll);

    boolean onItemSelected(MenuItemImpl item);

    void setCallback(Callback callback);

    void initForMenu(Context context, MenuBuilder menu);

    void updateMenuView();

    boolean expandItemActionView(MenuItemImpl item);
}
