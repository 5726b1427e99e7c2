// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder as app/measurement/bridge/ChildHelperCopy
// uses it: the flags and accessibility fields that the library keeps package-private, on the real
// ViewHolder.
package app.measurement.bridge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {
    public int flags;
    public int pendingAccessibilityState = -1;
    public int savedImportantForAccessibility;

    public ItemHolder(View itemView) {
        super(itemView);
    }

    public boolean isTemporarilyDetached() {
        return (flags & 0x100) != 0;
    }

    public boolean shouldIgnore() {
        return (flags & 0x80) != 0;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }
}
