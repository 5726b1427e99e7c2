/*
 * Tracks which children of a RecyclerView are hidden from the index space callers use. The bucket
 * in source holds one bit per raw child position, set for hidden children, and payload lists the
 * hidden views. toChildIndex turns a visible index into a raw position by skipping set bits.
 * Adding or attaching inserts a bit and detaching removes one, so the bucket must move in step
 * with the RecyclerView's children.
 */
package app.measurement.bridge;

import android.view.View;
import android.view.ViewGroup;

import recycler.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import bits.BitBucket;
import shared.ValueHolder;

import compat.ViewCompat;

/**
 * Library copy (androidx.recyclerview ChildHelper) split out of PickerHost, where it was mode 0:
 * host holds the RecyclerView, source the hidden-child bucket and payload the hidden views.
 * Nothing constructs it; it is in the build now.
 */
public final class ChildHelperCopy {

    public final int mode;
    /**
     * host is a ValueHolder whose value is the RecyclerView; every method reads it again rather
     * than keeping it.
     */
    public final Object host;
    public final Object source;
    public Object payload;

    // ── mode 0: child bookkeeping for a RecyclerView ──────────────────────────
    public ChildHelperCopy(ValueHolder host) {
        mode = 0;
        this.host = host;
        source = new BitBucket(7);
        payload = new ArrayList();
    }

    // ── mode 0: child bookkeeping for a RecyclerView ──────────────────────────

    public void addViewAt(View view, int index, boolean isHidden) {
        RecyclerView rv = (RecyclerView) ((ValueHolder) host).value;
        // A negative index appends after the last raw child; any other index is mapped to a raw
        // position. The bit is inserted there before the view is added, so the bucket and the
        // child list stay aligned.
        int offset = index < 0 ? rv.getChildCount() : toChildIndex(index);
        ((BitBucket) source).insert(offset, isHidden);
        if (isHidden) {
            hideView(view);
        }
        rv.addView(view, offset);
        RecyclerView.I(view);
    }

    public void attachViewAt(View view, int index, ViewGroup.LayoutParams lp, boolean isHidden) {
        RecyclerView rv = (RecyclerView) ((ValueHolder) host).value;
        int offset = index < 0 ? rv.getChildCount() : toChildIndex(index);
        ((BitBucket) source).insert(offset, isHidden);
        if (isHidden) {
            hideView(view);
        }
        // Attaching is allowed only for a holder that is detached or ignored. Its bit 0x100, the
        // same bit detachViewAt sets as 256, is cleared first.
        ItemHolder vh = RecyclerView.I(view);
        if (vh != null) {
            if (vh.isTemporarilyDetached() || vh.shouldIgnore()) {
                vh.flags &= ~0x100;
            } else {
                throw new IllegalArgumentException(
                        "Called attach on a child which is not detached: " + vh + rv.y());
            }
        }
        RecyclerView.a(rv, view, offset, lp);
    }

    public void detachViewAt(int index) {
        int offset = toChildIndex(index);
        ((BitBucket) source).remove(offset);
        RecyclerView rv = (RecyclerView) ((ValueHolder) host).value;
        View view = rv.getChildAt(offset);
        if (view != null) {
            ItemHolder vh = RecyclerView.I(view);
            if (vh != null) {
                // Detaching an already detached child that is not ignored throws. A null view
                // skips these checks but still reaches the last call.
                if (vh.isTemporarilyDetached() && !vh.shouldIgnore()) {
                    throw new IllegalArgumentException(
                            "called detach on an already detached child " + vh + rv.y());
                }
                vh.addFlags(256);
            }
        }
        RecyclerView.c(rv, offset);
    }

    public View getViewAtPosition(int position) {
        int offset = toChildIndex(position);
        return ((RecyclerView) ((ValueHolder) host).value).getChildAt(offset);
    }

    /**
     * This is the raw count minus the hidden list's size, e.g. 5 children with 1 hidden gives 4;
     * it holds only while payload matches the set bits.
     */
    public int getVisibleChildCount() {
        return ((RecyclerView) ((ValueHolder) host).value).getChildCount()
                - ((ArrayList) payload).size();
    }

    // Maps a visible index to the raw child index, skipping hidden children.
    public int toChildIndex(int index) {
        if (index < 0) {
            return -1;
        }
        RecyclerView rv = (RecyclerView) ((ValueHolder) host).value;
        int childCount = rv.getChildCount();
        int offset = index;
        while (offset < childCount) {
            BitBucket cb = (BitBucket) source;
            // offset minus the hidden bits before it is the visible index reached there, and the
            // loop jumps ahead by the shortfall. Example: with 4 children, raw 0 hidden and index
            // 1, offset 1 gives 1-(1-1)=1, so offset becomes 2. Then 1-(2-1)=0, and raw 2 is not
            // hidden, so 2 is returned.
            int hiddenBefore = index - (offset - cb.countSetBefore(offset));
            if (hiddenBefore == 0) {
                while (cb.isSet(offset)) {
                    offset++;
                }
                return offset;
            }
            offset += hiddenBefore;
        }
        return -1;
    }

    public View getChildViewAt(int index) {
        return ((RecyclerView) ((ValueHolder) host).value).getChildAt(index);
    }

    public int getChildCount2() {
        return ((RecyclerView) ((ValueHolder) host).value).getChildCount();
    }

    public void hideView(View view) {
        ((ArrayList) payload).add(view);
        ValueHolder owner = (ValueHolder) host;
        ItemHolder vh = RecyclerView.I(view);
        if (vh != null) {
            int savedFlags = vh.pendingAccessibilityState;
            View itemView = vh.itemView;
            // A state still queued from an earlier deferred change is saved in preference to the
            // view's current value, which it has not yet replaced.
            if (savedFlags != -1) {
                vh.savedImportantForAccessibility = savedFlags;
            } else {
                WeakHashMap weakHashMap = ViewCompat.tagMap;
                vh.savedImportantForAccessibility = itemView.getImportantForAccessibility();
            }
            RecyclerView rv = (RecyclerView) owner.value;
            // While rv.isComputingLayout() returns true the change is not applied directly; it is recorded as
            // pending and the holder is queued in Q0.
            if (!rv.isComputingLayout()) {
                WeakHashMap weakHashMap2 = ViewCompat.tagMap;
                // 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which keeps the
                // hidden view and its subtree out of accessibility.
                itemView.setImportantForAccessibility(4);
            } else {
                vh.pendingAccessibilityState = 4;
                rv.Q0.add(vh);
            }
        }
    }

    public void unhideView(View view) {
        // A view that is not in the hidden list is left alone, so it never gets a saved importance
        // it did not have.
        if (!((ArrayList) payload).remove(view)) return;
        ValueHolder owner = (ValueHolder) host;
        ItemHolder vh = RecyclerView.I(view);
        if (vh != null) {
            int savedImportance = vh.savedImportantForAccessibility;
            RecyclerView rv = (RecyclerView) owner.value;
            if (!rv.isComputingLayout()) {
                View itemView = vh.itemView;
                WeakHashMap weakHashMap = ViewCompat.tagMap;
                itemView.setImportantForAccessibility(savedImportance);
            } else {
                vh.pendingAccessibilityState = savedImportance;
                rv.Q0.add(vh);
            }
            vh.savedImportantForAccessibility = 0;
        }
    }

    // Debug output: bucket state and the number of hidden views.
    @Override
    public String toString() {
        if (mode == 0) {
            return ((BitBucket) source).toString()
                    + ", hidden list:" + ((ArrayList) payload).size();
        }
        return super.toString();
    }
}
