// Stand-in for the RecyclerView members that app/measurement/bridge/ChildHelperCopy calls and the
// library keeps hidden (the package-private static getChildViewHolderInt, the protected attach and
// detach, the exception label and the pending accessibility list), on the real RecyclerView.
package recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

import app.measurement.bridge.ItemHolder;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public final ArrayList<ItemHolder> Q0 = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public static ItemHolder I(View view) {
        ViewParent parent = view.getParent();
        if (!(parent instanceof androidx.recyclerview.widget.RecyclerView)) {
            return null;
        }
        ViewHolder holder = ((androidx.recyclerview.widget.RecyclerView) parent).getChildViewHolder(view);
        return holder instanceof ItemHolder ? (ItemHolder) holder : null;
    }

    public static void a(RecyclerView rv, View view, int index, ViewGroup.LayoutParams lp) {
        rv.attachViewToParent(view, index, lp);
    }

    public static void c(RecyclerView rv, int index) {
        rv.detachViewFromParent(index);
    }

    public String y() {
        return " " + super.toString() + ", adapter:" + getAdapter() + ", layout:" + getLayoutManager()
                + ", context:" + getContext();
    }
}
