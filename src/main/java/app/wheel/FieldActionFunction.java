/*
 * Backs two Function3 callbacks; kind selects the body and target is what that body works on. Kind
 * 0 closes a dialog, turns a start and an end number into a list of every number between them as
 * text, and hands that list to a WheelCustomizeHandler. Kind 1 is the word adapter's Next/Done
 * handler. From the last row it tries to append a new word; from any other row it moves focus to
 * the following row through the adapter's pendingFocus.
 */
package app.wheel;

import kotlin.jvm.functions.Function3;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import keyboard.KeyboardUtils;
import kotlin.Unit;
import kotlin.ranges.LongRange;
import kotlin.ranges.LongProgressionIterator;
import kotlin.text.StringsKt;
import app.wheel.spin.WheelCustomizeHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Two lambdas in one class; kind selects which body runs.
public final class FieldActionFunction implements Function3 {
    public final int kind;
    /**
     * A WheelCustomizeHandler for kind 0 and a WordListAdapter for kind 1; invoke casts it without
     * checking.
     */
    public final Object target;

    public FieldActionFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                {
                    DialogInterface dialog = (DialogInterface) first;
                    long start = (Long) second;
                    long end = (Long) third;
                    Intrinsics.checkNotNullParameter(dialog, "dialog");
                    dialog.dismiss();
                    // LongRange includes both ends, so a start of 3 and an end of 5 give "3", "4",
                    // "5". A start above the end gives an empty list.
                    LongRange range = new LongRange(start, end);
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                    Iterator iterator = range.iterator();
                    while (((LongProgressionIterator) iterator).hasNext()) {
                        list.add(String.valueOf(((LongProgressionIterator) iterator).nextLong()));
                    }
                    List list1 = CollectionsKt.toList(list);
                    ((WheelCustomizeHandler) target).invoke(list1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    View view = (View) first;
                    int position = (Integer) second;
                    String text = (String) third;
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(text, "text");
                    WordListAdapter adapter = (WordListAdapter) target;
                    if (position >= adapter.words.size() - 1) {
                        // addWord runs only when adding is allowed and the text is not blank. If
                        // it is skipped, or it refuses because maxCount is reached, the keyboard
                        // is closed instead.
                        if (!adapter.allowAdd || StringsKt.isBlank(text) || !adapter.addWord()) {
                            KeyboardUtils.hideKeyboard(view);
                        }
                    } else {
                        view.clearFocus();
                        int next = position + 1;
                        RecyclerView recyclerView = adapter.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(next);
                        }
                        // Only the next row is rebound. Its bind sees pendingFocus, puts the
                        // cursor at the end of its text and opens the keyboard.
                        adapter.pendingFocus = next;
                        adapter.notifyItemRangeChanged(next, 1);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
