/*
 * Builds and shows a menu popup anchored to a view. getPopup creates the popup once, choosing
 * between two kinds by the screen's smaller real side, and copies the menu, dismiss listener,
 * anchor, callback, icon flag and gravity into it. showAt then places and opens it. dismiss drops
 * the cached popup, so the next show builds a fresh one from the current fields.
 */
package menu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import menu.B_2;
import menu.C_2;
import menu.f_2;
import androidx.appcompat.view.menu.MenuBuilder;
import menu.t_2;
import menu.u_2;
import androidx.appcompat.view.menu.MenuPresenter.Callback;

public class AnchoredPopupHelper {
    public boolean forceShowIcon;
    public Callback callback;
    public final Context context;
    /**
     * 8388611 is Gravity.START, a relative value that showAt resolves against the anchor's layout
     * direction.
     */
    public int gravity = 8388611;
    public final MenuBuilder menu;
    public t_2 popup;
    public u_2 onDismissListener;
    public final boolean overflowOnly;
    public View anchorView;
    public final int popupStyle;

    public final u_2 internalDismissListener = new u_2(this);


    public AnchoredPopupHelper(int popupStyle, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyle = popupStyle;
    }

    public final t_2 getPopup() {
        if (this.popup == null) {
            final Context context = this.context;
            // The real size includes the system bars, so the choice between the two popup kinds
            // does not change with bar visibility.
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            // the smaller screen side is compared with a dimension resource to pick the popup kind
            final t_2 popup = Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(2131165206)
                    ? new f_2(context, this.anchorView, this.popupStyle, this.overflowOnly)
                    : new C_2(this.popupStyle, context, this.anchorView, this.menu, this.overflowOnly);


            // The fields are read only here, when the popup is built, so setting callback,
            // forceShowIcon or gravity after the first getPopup call does not reach the cached
            // popup.
            popup.l(this.menu);
            popup.r(this.internalDismissListener);
            popup.n(this.anchorView);
            popup.g(this.callback);
            popup.o(this.forceShowIcon);
            popup.p(this.gravity);

            this.popup = popup;
        }

        return this.popup;
    }

    public final boolean isShowing() {
        // Reads the field instead of calling getPopup, so asking never builds a popup; null, as
        // after dismiss, counts as not showing.
        B_2 popup = this.popup;
        return popup != null && popup.b();
    }

    public void dismiss() {
        // Clearing the cache is what makes the next getPopup build a new popup with the current
        // settings.
        this.popup = null;
        if (this.onDismissListener != null) {
            this.onDismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean isTouch, boolean useOverlay) {
        t_2 popup = this.getPopup();
        popup.s(useOverlay);
        if (isTouch) {
            // The mask 7 keeps the horizontal bits and 5 is Gravity.RIGHT; for example, with START
            // gravity in a right-to-left layout, x = 300 and anchor width 120 gives x = 180.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }

            popup.q(x);
            popup.t(y);
            float density = this.context.getResources().getDisplayMetrics().density;
            // Half of 48 dp in pixels: at density 2.0, i is 48, so the rect is 96 by 96 pixels
            // centred on the touch point.
            int i = (int) (48.0f * density / 2.0f);
            popup.z = new Rect(x - i, y - i, x + i, y + i);
        }
        popup.a();
    }
}
