/*
 * Supplies views and screen components from MainActivity on request. Kind 0 returns the snackbar
 * anchor view; any other kind returns a two-element list that wraps the history date picker and
 * the dictionary manager each in a ComponentAdapter, in that order.
 */
package app.provider;

import adapters.ComponentAdapter;

import android.view.View;

import com.alnevex.myluckyapp.MainActivity;

import com.alnevex.myluckyapp.R;
import components.ScreenComponent;
import history.HistoryDatePicker;
import app.rating.DictionaryManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewFinder implements Function0 {
    public final MainActivity activity;

    public ViewFinder(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                View view = activity.findViewById(R.id.snackbar_anchor);
                // This throws if the layout has no view with that id, instead of returning null to
                // the caller.
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                return view;
            }
            default: {
                HistoryDatePicker datePicker = activity.historyDatePicker;
                // Both historyDatePicker and dictionaryManager must be set before this runs; the
                // first one missing throws and no list is built.
                if (datePicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyDatePicker");
                    throw null;
                }
                ComponentAdapter pickerAdapter = new ComponentAdapter(datePicker);
                DictionaryManager dictionary = activity.dictionaryManager;
                if (dictionary == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dictionaryManager");
                    throw null;
                }
                // Each call builds new adapters and a new read-only list.
                return CollectionsKt.listOf(new ScreenComponent[]{pickerAdapter, new ComponentAdapter(dictionary)});
            }
        }
    }
}
