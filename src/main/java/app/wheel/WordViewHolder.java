/*
 * Holds one word row's views and the callbacks the row reports to. The constructor finds the input
 * layout, text field, handle and remove button. It gives the layout a gray clear-text end icon,
 * adds an all-caps filter to the field, and creates one text watcher and one editor-action
 * listener that every bind reuses. The adapter, watcher and listener call back into it through its
 * public fields and showError.
 */
package app.wheel;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alnevex.myluckyapp.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SpreadBuilder;
import androidx.recyclerview.widget.RecyclerView;
import app.wheel.spin.WheelActionLambda;

public final class WordViewHolder extends RecyclerView.ViewHolder {
    /**
     * When set, bind shows the remove button as a colored badge; otherwise bind hides it.
     */
    public final boolean badgeEnabled;
    public final FieldActionFunction onNextClicked;
    public final ActionHandler onDelete;
    public final WheelActionLambda onListUpdated;
    public final Context context;
    /**
     * Null when the inflated layout has no input_layout view; every use checks for null.
     */
    public final TextInputLayout inputLayout;
    public final EditText editText;
    public final ImageView handleView;
    public final ImageView removeButton;
    /**
     * Created once per holder and reused across binds; the adapter detaches it while it sets the
     * text.
     */
    public final UpperCaseTextWatcher uppercaseWatcher;
    public final EditorActionListener editorActionListener;

    public WordViewHolder(View view, boolean badgeEnabled, FieldActionFunction onEditorActionNextClicked, ActionHandler deleteListener, WheelActionLambda listUpdateListener) {
        super(view);
        Intrinsics.checkNotNullParameter(onEditorActionNextClicked, "onEditorActionNextClicked");
        Intrinsics.checkNotNullParameter(deleteListener, "deleteListener");
        Intrinsics.checkNotNullParameter(listUpdateListener, "listUpdateListener");
        this.badgeEnabled = badgeEnabled;
        onNextClicked = onEditorActionNextClicked;
        onDelete = deleteListener;
        onListUpdated = listUpdateListener;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
        inputLayout = (TextInputLayout) view.findViewById(R.id.input_layout);
        View view1 = view.findViewById(R.id.edit_text);
        Intrinsics.checkNotNullExpressionValue(view1, "findViewById(...)");
        editText = (EditText) view1;
        View view2 = view.findViewById(R.id.handle);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        handleView = (ImageView) view2;
        View view3 = view.findViewById(R.id.remove_button);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        removeButton = (ImageView) view3;
        uppercaseWatcher = new UpperCaseTextWatcher(this);
        editorActionListener = new EditorActionListener(this);
        if (inputLayout != null) {
            // Mode 2 is TextInputLayout's clear-text end icon, which empties the field when
            // tapped.
            inputLayout.setEndIconMode(2);
        }
        if (inputLayout != null) {
            inputLayout.setEndIconDrawable(R.drawable.ic_clear_gray_16dp);
        }
        // Keep the existing input filters and force upper case on top of them.
        SpreadBuilder builder = new SpreadBuilder(2);
        builder.addSpread(editText.getFilters());
        builder.add(new InputFilter.AllCaps());
        SpreadBuilder filters = builder;
        // The new array keeps the old filters in their order, with AllCaps last.
        editText.setFilters((InputFilter[]) filters.toArray(new InputFilter[filters.size()]));
    }

    /**
     * Shows the message on the input layout when there is one, and on the EditText itself
     * otherwise; a null message clears the error.
     */
    public final void showError(String message) {
        TextInputLayout layout = this.inputLayout;
        if (layout == null) {
            editText.setError(message);
        } else {
            layout.setError(message);
        }
    }
}
