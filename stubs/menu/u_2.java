// Stand-in for the popup dismiss listener of appcompat's MenuPopupHelper as menu/AnchoredPopupHelper
// makes it: when the popup goes, the helper drops it.
package menu;

import android.widget.PopupWindow;

public final class u_2 implements PopupWindow.OnDismissListener {
    public final AnchoredPopupHelper helper;

    public u_2(AnchoredPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.dismiss();
    }
}
