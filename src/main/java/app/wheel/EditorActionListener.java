/*
 * Forwards the keyboard's Next and Done actions from a word row's EditText to the holder's
 * onNextClicked callback. It passes the field, the row's current adapter position and the field's
 * text.
 */
package app.wheel;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final WordViewHolder owner;

    public EditorActionListener(WordViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Action ids 5 and 6 are the IME Next and Done actions. Any other action is ignored, but
        // the method still returns true, so every action counts as handled.
        if (actionId == 5 || actionId == 6) {
            WordViewHolder holder = this.owner;
            FieldActionFunction next = holder.onNextClicked;
            Intrinsics.checkNotNull(view);
            Integer position = holder.getAdapterPosition();
            Editable text = holder.editText.getText();
            String value;
            // A null Editable is sent as an empty string, so the callback never gets null text.
            if (text == null || (value = text.toString()) == null) {
                value = "";
            }
            next.invoke(view, position, value);
        }
        return true;
    }
}
