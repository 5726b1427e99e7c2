// Stand-in for appcompat's view.menu.MenuPopup (package-private in the library) as
// menu/AnchoredPopupHelper drives it: l menu, r dismiss listener, n anchor, g callback, o force icons,
// p gravity, s show title, q/t offsets, z epicenter, a() show, b() showing. It hands on to appcompat's
// public MenuPopupHelper, which picks and shows the real popup.
package menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuPresenter;

public abstract class t_2 implements B_2 {
    public final Context context;
    public final int popupStyle;
    public final boolean overflowOnly;
    public MenuBuilder menu;
    public View anchor;
    public PopupWindow.OnDismissListener dismissListener;
    public MenuPresenter.Callback callback;
    public boolean forceShowIcon;
    public int gravity;
    public boolean showTitle;
    public int x;
    public int y;
    public Rect z;
    public MenuPopupHelper helper;

    protected t_2(Context context, View anchor, int popupStyle, boolean overflowOnly) {
        this.context = context;
        this.anchor = anchor;
        this.popupStyle = popupStyle;
        this.overflowOnly = overflowOnly;
    }

    public void l(MenuBuilder menu) {
        this.menu = menu;
    }

    public void r(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void n(View anchor) {
        this.anchor = anchor;
    }

    public void g(MenuPresenter.Callback callback) {
        this.callback = callback;
    }

    public void o(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void p(int gravity) {
        this.gravity = gravity;
    }

    public void s(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void q(int x) {
        this.x = x;
    }

    public void t(int y) {
        this.y = y;
    }

    public void a() {
        helper = new MenuPopupHelper(context, menu, anchor, overflowOnly, popupStyle);
        helper.setForceShowIcon(forceShowIcon);
        helper.setGravity(gravity);
        helper.setPresenterCallback(callback);
        helper.setOnDismissListener(dismissListener);
        helper.show(x, y);
    }

    @Override
    public boolean b() {
        return helper != null && helper.isShowing();
    }
}
