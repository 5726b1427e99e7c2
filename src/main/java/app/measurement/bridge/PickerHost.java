/*
 * Opens one date or time picker at a time for an activity and keeps the open one in payload so it
 * can be closed later. The mode fixed at construction picks the widget: mode 1 gives a Material
 * date picker and mode 9 a Material time picker, and otherwise each method uses the platform
 * DatePickerDialog or TimePickerDialog. Each show method routes the caller's dismiss and selection
 * callbacks through listener objects that receive this host, then shows the picker and stores it.
 * dismissPicker reads payload by the same mode split, so payload's type has to match mode.
 */
package app.measurement.bridge;

import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.analytics.Analytics;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.util.Calendar;
import java.util.TimeZone;

import dialogs.DateSetCallback;
import dialogs.DismissListener;
import dialogs.SelectionListener;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import app.wheel.spin.DialogClickHandler;
import app.provider.DialogClickListener2;
import app.provider.DialogShowLogger;
import times.TimeSelectionHandler;
import times.TimeSetCallback;
import app.restart.EdgeToEdgeActivity;

/**
 * Hosts the date and time pickers: host is the activity, source the dialog tag and payload the open
 * picker; 1 and 9 show Material pickers while other modes use platform dialogs.
 */
public final class PickerHost {

    public static PickerHost instance;
    /**
     * Fixed for the object's lifetime and compared against 1 in showDatePicker, against 9 in
     * showTimePicker and against both in dismissPicker.
     */
    public final int mode;
    /**
     * Held as Object and cast back to EdgeToEdgeActivity at each use; the constructor only accepts
     * that type, so the casts hold.
     */
    public final Object host;
    /**
     * Serves as the fragment tag for Material pickers and as the suffix of the analytics event
     * name, so a tag of "start" logs "dialog_start".
     */
    public final Object source;
    /**
     * The picker last shown, or null after dismissPicker. It is a Dialog on the platform paths and
     * a DialogFragment on the Material paths.
     */
    public Object payload;

    // ── date and time picker host ─────────────────────────────────────────────
    public PickerHost(EdgeToEdgeActivity activity, String tag, int mode) {
        this.mode = mode;
        this.host = activity;
        this.source = tag;
    }

    // ── date and time pickers ─────────────────────────────────────────────────

    public void showDatePicker(final Calendar initialDate, int titleRes,
            final Function0 onDismiss, final Function1 onDateSelected) {
        // Any mode but 1 takes the platform path, which opens on today's date from
        // Calendar.getInstance() rather than on initialDate.
        if (mode != 1) {
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog.OnDateSetListener dateListener = new DateSetCallback(this, onDateSelected);
            EdgeToEdgeActivity activity = (EdgeToEdgeActivity) host;
            DatePickerDialog dialog = new DatePickerDialog(activity, dateListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // Caps the selection at the current instant so future days cannot be chosen. The
            // Material path applies the same limit through DateValidatorPointBackward.now().
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.setMessage(activity.getString(titleRes));
            dialog.setOnDismissListener(new DismissListener(this, onDismiss, 1));
            dialog.setOnShowListener(new DialogShowLogger(2, this));
            dialog.show();
            // Stored after show so that dismissPicker can close it later.
            payload = dialog;
            return;
        }
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        constraintsBuilder.setValidator(DateValidatorPointBackward.now());
        CalendarConstraints calendarConstraints = constraintsBuilder.build();
        Long initMillis;
        if (initialDate != null) {
            // The Material picker's selection is in UTC milliseconds, so the local year, month and
            // day are copied into a UTC calendar. Field numbers 1, 2 and 5 are Calendar.YEAR,
            // MONTH and DAY_OF_MONTH.
            Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utcCalendar.set(1, initialDate.get(Calendar.YEAR));
            utcCalendar.set(2, initialDate.get(Calendar.MONTH));
            utcCalendar.set(5, initialDate.get(Calendar.DAY_OF_MONTH));
            initMillis = utcCalendar.getTimeInMillis();
        } else {
            // With no initial date, null is passed, so nothing is preselected.
            initMillis = null;
        }
        // build() opens on the selected month if it lies within the bounds, else on today or the
        // start.
        MaterialDatePicker picker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(calendarConstraints)
                .setSelection(initMillis)
                .setTitleText(titleRes != 0 ? titleRes : R.string.mtrl_picker_date_header_title)
                .build();
        DismissListener dismissProxy = new DismissListener(this, onDismiss, 0);
        picker.addOnDismissListener(dismissProxy);
        // A fresh flag, false at start, handed to the positive-click handler together with the
        // dismiss proxy, so each picker shown gets its own.
        Ref.BooleanRef holder = new Ref.BooleanRef();
        DialogClickHandler dateProxy = new DialogClickHandler(this, picker, dismissProxy, holder, onDateSelected, 2);
        picker.addOnPositiveButtonClickListener(new SelectionListener(dateProxy));
        String tag = (String) source;
        // The Material paths log the "dialog_" event here directly, while the platform paths
        // register a DialogShowLogger on show instead.
        Analytics.logEvent("dialog_".concat(tag));
        picker.show(((EdgeToEdgeActivity) host).getSupportFragmentManager(), tag);
        payload = picker;
    }

    public void showTimePicker(Calendar initialTime, int titleRes, boolean showCancel,
            Function0 onDismiss, Function2 onTimeSet) {
        Object picker;
        if (mode != 9) {
            // Closes any picker still held in payload before the new one replaces it.
            dismissPicker();
            Calendar calendar = initialTime != null ? initialTime : Calendar.getInstance();
            TimePickerDialog.OnTimeSetListener timeListener = new TimeSetCallback(this, onTimeSet);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            EdgeToEdgeActivity activity = (EdgeToEdgeActivity) host;
            TimePickerDialog dialog = new TimePickerDialog(activity, timeListener, hour, minute,
                    DateFormat.is24HourFormat(activity));
            dialog.setMessage(activity.getString(titleRes));
            if (showCancel) {
                // -2 is DialogInterface.BUTTON_NEGATIVE, so showCancel adds a skip button in the
                // negative slot.
                dialog.setButton(-2, activity.getString(R.string.picker_skip),
                        new DialogClickListener2(2, this));
            }
            dialog.setOnDismissListener(new DismissListener(this, onDismiss, 3));
            dialog.setOnShowListener(new DialogShowLogger(3, this));
            dialog.show();
            picker = dialog;
            payload = picker;
            return;
        }
        dismissPicker();
        Calendar calendar = initialTime != null ? initialTime : Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE) % 60;
        EdgeToEdgeActivity activity = (EdgeToEdgeActivity) host;
        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder().setTimeFormat(DateFormat.is24HourFormat(activity) ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H);
        builder.setMinute(minute % 60);
        // setHour also sets the period (PM for hours 12 to 23); hour itself stays in 24-hour form.
        builder.setHour(hour);
        // With showCancel false, 0 is passed, so no skip text resource is set on the negative
        // button.
        int cancelRes = showCancel ? R.string.picker_skip : 0;
        builder.setTitleText(titleRes);
        builder.setNegativeButtonText(cancelRes);
        MaterialTimePicker timePicker = builder.build();
        // Registered on the picker and also handed to the positive-click handler along with a
        // fresh false flag.
        DismissListener dismissProxy = new DismissListener(this, onDismiss, 2);
        timePicker.addOnDismissListener(dismissProxy);
        Ref.BooleanRef holder = new Ref.BooleanRef();
        TimeSelectionHandler pickerProxy = new TimeSelectionHandler(this, timePicker, dismissProxy, holder, onTimeSet);
        timePicker.addOnPositiveButtonClickListener(pickerProxy);
        FragmentManager fm = activity.getSupportFragmentManager();
        String tag = (String) source;
        timePicker.show(fm, tag);
        Analytics.logEvent("dialog_".concat(tag));
        picker = timePicker;
        payload = picker;
    }

    /**
     * Closes whatever payload holds and then clears it, even when payload was null or the dismiss
     * threw.
     */
    public void dismissPicker() {
        // Modes 1 and 9 hold a DialogFragment and other modes a Dialog; a cast or dismiss failure
        // is caught and handed to ResultKt.createFailure.
        if (mode != 1 && mode != 9) {
            try {
                Dialog dialog = (Dialog) payload;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Throwable e2) {
                ResultKt.createFailure(e2);
            }
            payload = null;
            return;
        }
        try {
            DialogFragment dialogFragment =
                    (DialogFragment) payload;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        } catch (Throwable e3) {
            ResultKt.createFailure(e3);
        }
        payload = null;
    }
}
