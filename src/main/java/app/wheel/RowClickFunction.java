/*
 * Serves two one-argument callbacks. Kind 0 is built with a row holder: it deletes that row
 * through the holder's onDelete callback and closes the keyboard. Kind 1 is built with a
 * ColorHolder and turns an index into an offset using the holder's count and the stored position.
 */
package app.wheel;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import app.color.ColorHolder;
import kotlin.jvm.functions.Function1;
import keyboard.KeyboardUtils;
import kotlin.Unit;

// Two lambdas in one class; kind selects which body runs.
public final class RowClickFunction implements Function1 {
    public final int kind;
    public final int position;
    public final Object owner;

    public RowClickFunction(int position, WordViewHolder owner) {
        kind = 0;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter((ImageView) o, "it");
                    WordViewHolder holder = (WordViewHolder) owner;
                    int index = position;
                    // The position is captured at bind time. A value of -1, RecyclerView's
                    // no-position value, skips the delete but still closes the keyboard.
                    if (index >= 0) {
                        Integer integer = index;
                        holder.onDelete.invoke(integer);
                    }
                    KeyboardUtils.hideKeyboard(holder.itemView);
                    return Unit.INSTANCE;
                }
            default:
                // Example: an argument of 7 with count 5 and position 2 gives 4.
                return ((Integer) o).intValue() - ((ColorHolder) owner).getCount() + position;
        }
    }

    public RowClickFunction(ColorHolder holder, int position) {
        kind = 1;
        owner = holder;
        this.position = position;
    }
}
