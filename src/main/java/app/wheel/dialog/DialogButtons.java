/*
 * Immutable value type that groups one dialog's positive, negative and neutral buttons, with
 * field-by-field equality, hashing and a readable string.
 */
package app.wheel.dialog;

import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtons {
    public final Button positiveButton;
    public final Button negativeButton;
    public final Button neutralButton;

    public DialogButtons(Button positiveButton, Button negativeButton, Button neutralButton) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
    }

    /**
     * Two instances are equal only when each of the three buttons compares equal to its
     * counterpart; null matches null for each.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogButtons)) {
            return false;
        }
        DialogButtons dialogButtons = (DialogButtons) obj;
        if (!Intrinsics.areEqual(this.positiveButton, dialogButtons.positiveButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativeButton, dialogButtons.negativeButton)) {
            return false;
        }
        return Intrinsics.areEqual(this.neutralButton, dialogButtons.neutralButton);
    }

    public final int hashCode() {
        // The positive button must be non-null, since hashCode is called on it directly; the other
        // two add 0 when null.
        int hashCode = this.positiveButton.hashCode() * 31;
        Button negative = this.negativeButton;
        // Uses the usual 31-multiplier fold: with hashes p=1, n=2 and u=3 the result is (1*31 +
        // 2)*31 + 3 = 1026.
        int combinedHash = (hashCode + (negative == null ? 0 : negative.hashCode())) * 31;
        Button neutral = this.neutralButton;
        return combinedHash + (neutral != null ? neutral.hashCode() : 0);
    }

    public final String toString() {
        Button positive = this.positiveButton;
        Button negative = this.negativeButton;
        Button neutral = this.neutralButton;
        // The label reads SimpleDialogButton rather than the class name, so logs show that prefix.
        StringBuilder sb = new StringBuilder("SimpleDialogButton(positiveButton=");
        sb.append(positive);
        sb.append(", negativeButton=");
        sb.append(negative);
        sb.append(", neutralButton=");
        sb.append(neutral);
        sb.append(")");
        return sb.toString();
    }
}
