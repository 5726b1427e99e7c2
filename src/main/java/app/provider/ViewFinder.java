package app.provider;

import adapters.ComponentAdapter;

import android.view.View;

import com.alnevex.myluckyapp.MainActivity;

import components.ScreenComponent;
import history.HistoryDatePicker;
import app.rating.ProfileSetupController;

/**
 * Lazy provider for MainActivity. Kind 0 returns one view found by resource id; any other kind
 * returns the list of screen components.
 */
public final class ViewFinder implements R6.a_2 {
    public final MainActivity activity;

    public ViewFinder(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final int kind;

    @Override
    public final Object b() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int index = MainActivity.DEFAULT_INDEX;
                View view = activity.findViewById(2131296685);
                S6.i_2.e(view, "findViewById(...)");
                return view;
            }
            default: {
                HistoryDatePicker datePicker = activity.historyDatePicker;
                // Both fields must be set before this runs. A null one ends in an exception that
                // names the field.
                if (datePicker == null) {
                    S6.i_2.j("historyDatePicker");
                    throw null;
                }
                ComponentAdapter pickerAdapter = new ComponentAdapter(datePicker);
                ProfileSetupController dictionary = activity.dictionaryManager;
                if (dictionary == null) {
                    S6.i_2.j("dictionaryManager");
                    throw null;
                }
                return E6.l_2.B(new ScreenComponent[]{pickerAdapter, new ComponentAdapter(dictionary)});
            }
        }
    }
}
