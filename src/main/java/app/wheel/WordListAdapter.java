/*
 * Drives a RecyclerView of editable word rows backed by the mutable words list. The constructor
 * copies the input, counts blank entries, and builds one delete, one update and one next listener
 * that every created holder shares. Binding fills a row without firing its text watcher, sets the
 * row's hint, badge and handle, and opens the keyboard on the row named by pendingFocus. addWord
 * and the next-field handler set pendingFocus and then rebind a single row, and that bind clears
 * it.
 */
package app.wheel;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnevex.myluckyapp.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.drawable.ColorPalette;
import keyboard.KeyboardUtils;
import kotlin.text.StringsKt;
import views.ViewVisibility;
import views.ViewUtils;
import app.wheel.spin.ListCallback;
import app.wheel.spin.WheelActionLambda;

public final class WordListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public WheelActionLambda changeListener;
    public ListCallback storage;
    public RecyclerView recyclerView;
    /**
     * Row that should take the cursor and keyboard on its next bind; null when no row is waiting.
     */
    public Integer pendingFocus;
    /**
     * Upper limit on the number of words; addWord refuses once words.size() reaches it.
     */
    public final int maxCount;
    public final boolean allowAdd;
    public final boolean showBadge;
    public ArrayList<String> words;
    /**
     * Number of blank words, counted in the constructor and raised by addWord.
     */
    public int emptyCount;
    public final ActionHandler deleteListener;
    public final WheelActionLambda updateListener;
    public final FieldActionFunction nextListener;

    public WordListAdapter(List list, int maxCount, boolean allowAdd, boolean showBadge) {
        this.maxCount = maxCount;
        this.allowAdd = allowAdd;
        this.showBadge = showBadge;
        // toMutableList gives a new list, so additions go to words and not to the caller's list.
        ArrayList mutableWords = (ArrayList) CollectionsKt.toMutableList(list);
        words = mutableWords;
        boolean empty = mutableWords.isEmpty();
        int count = 0;
        if (!empty) {
            for (String word : (ArrayList<String>) mutableWords) {
                // Counts blank entries; the overflow check could only fire past Integer.MAX_VALUE
                // blanks. For ["A", " ", ""] the count is 2.
                if (StringsKt.isBlank(word) && ++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        emptyCount = count;
        deleteListener = new ActionHandler(0, this);
        updateListener = new WheelActionLambda(2, this);
        nextListener = new FieldActionFunction(1, this);
    }

    @Override
    public final int getItemCount() {
        return words.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WordViewHolder viewHolder = (WordViewHolder) holder;
        String word = words.get(position);
        int size = words.size();
        Intrinsics.checkNotNullParameter(word, "text");
        boolean badge = viewHolder.badgeEnabled;
        ImageView removeView = viewHolder.removeButton;
        if (badge) {
            ViewVisibility.show(removeView);
            Drawable drawable = removeView.getDrawable();
            if (drawable instanceof GradientDrawable) {
                GradientDrawable drawable1 = (GradientDrawable) drawable;
                ColorPalette palette = ColorPalette.INSTANCE;
                // The badge color comes from ColorPalette, using the 1-based position and the row
                // count.
                drawable1.setColor(ColorPalette.colorFor(viewHolder.getAdapterPosition() + 1, size));
            }
        } else {
            ViewVisibility.hide(removeView);
        }
        EditText editText = viewHolder.editText;
        UpperCaseTextWatcher watcher = viewHolder.uppercaseWatcher;
        // Detach the watcher so that setting the text does not report a change.
        editText.removeTextChangedListener(watcher);
        int pos = viewHolder.getAdapterPosition();
        int defaultSelection = 0;
        // The handle triggers the row's delete callback. It is visible (0) only when there are
        // more than two words, and GONE (8) otherwise.
        int showRemove = size > 2 ? 1 : 0;
        View handle = viewHolder.handleView;
        Intrinsics.checkNotNullParameter(handle, "<this>");
        handle.setVisibility(showRemove != 0 ? 0 : 8);
        ViewUtils.setOnClick(handle, new RowClickFunction(pos, viewHolder));
        editText.setText(word);
        editText.setOnEditorActionListener(viewHolder.editorActionListener);
        boolean blank = StringsKt.isBlank(word);
        TextInputLayout inputLayout = viewHolder.inputLayout;
        if (blank) {
            if (inputLayout != null) {
                inputLayout.setEndIconVisible(false);
            }
            viewHolder.showError(viewHolder.context.getString(R.string.wheel_word_empty_error));
        } else {
            viewHolder.showError(null);
            if (inputLayout != null) {
                // A non-blank word shows the clear icon only while the field has focus.
                inputLayout.setEndIconVisible(editText.hasFocus());
            }
        }
        if (inputLayout != null) {
            // The hint is the 1-based row number, for example "#3" for position 2.
            inputLayout.setHint("#" + (pos + 1));
        }
        editText.addTextChangedListener(watcher);
        Integer focus = pendingFocus;
        // Only the row that matches pendingFocus gets the cursor at the end of its text and the
        // keyboard. Clearing pendingFocus right after makes this happen once.
        if (focus != null && focus.intValue() == position) {
            CharSequence text = editText.getText();
            editText.setSelection(text != null ? text.length() : defaultSelection);
            KeyboardUtils.showKeyboard(editText);
            pendingFocus = null;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = this.inflater;
        // The inflater is created from the first parent's context and reused after that.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
            this.inflater = layoutInflater;
            Intrinsics.checkNotNull(layoutInflater);
        }
        // Each holder uses the compact row layout if ViewVisibility.isCompact is set when the
        // holder is created.
        View view = layoutInflater.inflate(ViewVisibility.isCompact ? R.layout.wheel_word_item_compact : R.layout.wheel_word_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        WheelActionLambda update = this.updateListener;
        boolean badge = this.showBadge;
        FieldActionFunction next = nextListener;
        ActionHandler delete = deleteListener;
        return new WordViewHolder(view, badge, next, delete, update);
    }

    public final boolean addWord() {
        // Returns false without changing anything when the list is full; the next-field handler
        // then closes the keyboard.
        if (words.size() >= maxCount) {
            return false;
        }
        words.add("");
        // Cleared before the full refresh so that no row takes focus from a stale value during it.
        pendingFocus = null;
        RecyclerView.Adapter observable = this;
        observable.notifyDataSetChanged();
        // The new word is blank, so the blank count rises before the change listener and storage
        // are told.
        emptyCount++;
        WheelActionLambda listener = changeListener;
        if (listener != null) {
            listener.invoke(words.size(), emptyCount);
        }
        ListCallback callback = storage;
        if (callback != null) {
            callback.invoke(words);
        }
        // Scroll to the new empty row and focus it on its next bind.
        int last = words.size() - 1;
        RecyclerView rv = recyclerView;
        if (rv != null) {
            rv.scrollToPosition(last);
        }
        pendingFocus = last;
        observable.notifyItemRangeChanged(last, 1);
        return true;
    }
}
