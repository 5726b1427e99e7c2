/*
 * Validates a word row after each edit and reports the normalized word to the holder's list-update
 * callback. The text is trimmed and upper-cased. A blank result shows the empty-word error and
 * hides the clear icon; any other result clears the error and shows the icon.
 */
package app.wheel;

import android.text.Editable;
import android.text.TextWatcher;

import com.alnevex.myluckyapp.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UpperCaseTextWatcher implements TextWatcher {
    public final WordViewHolder owner;

    public UpperCaseTextWatcher(WordViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text;
        String trimmed;
        String upper;
        if (editable != null && (text = editable.toString()) != null && (trimmed = StringsKt.trim(text).toString()) != null) {
            // Locale.ROOT keeps the conversion independent of the device language; for example "
            // ab c " becomes "AB C".
            upper = trimmed.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
        } else {
            upper = "";
        }
        boolean blank = StringsKt.isBlank(upper);
        WordViewHolder holder = this.owner;
        if (!blank) {
            holder.showError(null);
            TextInputLayout inputLayout = holder.inputLayout;
            if (inputLayout != null) {
                inputLayout.setEndIconVisible(true);
            }
        } else {
            TextInputLayout inputLayout = holder.inputLayout;
            if (inputLayout != null) {
                inputLayout.setEndIconVisible(false);
            }
            holder.showError(holder.context.getString(R.string.wheel_word_empty_error));
        }
        // Blank results are reported as well. The position is read when the edit happens, not at
        // bind time.
        holder.onListUpdated.invoke(holder.getAdapterPosition(), upper);
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
