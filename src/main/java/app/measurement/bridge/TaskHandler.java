package app.measurement.bridge;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiSettings;
import bits.BitBucket;
import common.Checks;
import common.MethodCall;
import common.TelemetryBatch;
import common.TelemetryOptions;
import dialogs.DateSetCallback;
import dialogs.DismissListener;
import dialogs.SelectionListener;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import app.wheel.spin.DialogClickHandler;
import inject.InstanceFactory;
import app.provider.DialogClickListener2;
import app.provider.DialogShowLogger;
import logging.TelemetryClient;
import persistence.EventDatabase;
import providers.InstanceProvider;
import scheduling.UploadCoordinator;
import scheduling.UploadScheduler;
import shared.ValueHolder;
import tasks.CallbackExecutors;
import tasks.PendingTask;
import times.TimeSelectionHandler;
import times.TimeSetCallback;
import app.restart.EdgeToEdgeActivity;
import work.QueuedAction;

import S.L_2;

import measurement.AppState;
import measurement.BatchUploadCallback;
import measurement.EventLog;
import measurement.Flags;
import measurement.MeasurementRuntime;
import measurement.NetworkMonitor;
import measurement.QueuedBatch;
import measurement.ServiceClient;
import measurement.StatusUpdate;
import measurement.UploadCallback;
import measurement.UploadComponent;
import measurement.UploadRow;
import measurement.UploadService;
import measurement.UploadStatus;
import measurement.UploadStore;
import measurement.ValueSource;

/**
 * One class serves several roles chosen by mode, and host, source and payload hold different types
 * for each: 0 tracks RecyclerView children, 1 and 9 show Material pickers while other picker modes
 * use platform dialogs, 4 sends rate-limited telemetry, and 6 and 7 handle upload results.
 */
public final class TaskHandler implements UploadCallback, BatchUploadCallback, InstanceFactory {

    public static TaskHandler instance;
    public final int mode;
    public final Object host;
    public final Object source;
    public Object payload;

    public TaskHandler(Object host, Object source, Object payload, int mode) {
        this.mode = mode;
        this.host = host;
        this.source = source;
        this.payload = payload;
    }

    // ── mode 0: child bookkeeping for a RecyclerView ──────────────────────────
    public TaskHandler(ValueHolder host) {
        mode = 0;
        this.host = host;
        source = new BitBucket(7);
        payload = new ArrayList();
    }

    // ── date and time picker host ─────────────────────────────────────────────
    public TaskHandler(EdgeToEdgeActivity activity, String tag, int mode) {
        // payload stays null until a picker is shown and is cleared again by dismissPicker.
        this.mode = mode;
        this.host = activity;
        this.source = tag;
    }

    public TaskHandler(Context context, MeasurementRuntime runtime) {
        mode = 4;
        // -1 means no telemetry report has been sent yet.
        payload = new AtomicLong(-1L);
        TelemetryOptions options = new TelemetryOptions("measurement:api");
        source = new TelemetryClient(context, TelemetryClient.API, options, ApiSettings.DEFAULT);
        host = runtime;
    }

    // ── mode 6: upload result ──────────────────────────────────────────────────
    public TaskHandler(UploadService service, String appId, ArrayList pendingTasks) {
        mode = 6;
        this.host = appId;
        payload = pendingTasks;
        source = service;
    }

    // ── mode 7 ────────────────────────────────────────────────────────────────
    public TaskHandler(UploadService service, String appId, QueuedBatch packageName) {
        // Mode 7 stores the service in payload and the batch in source, the reverse of mode 6;
        // onBatchUploadResult reads them in that order.
        mode = 7;
        this.host = appId;
        source = packageName;
        payload = service;
    }

    // ── mode 0: child bookkeeping for a RecyclerView ──────────────────────────

    public void addViewAt(View view, int index, boolean isHidden) {
        RecyclerView rv = (RecyclerView) ((ValueHolder) host).value;
        int offset = index < 0 ? rv.getChildCount() : toChildIndex(index);
        ((BitBucket) source).insert(offset, isHidden);
        if (isHidden) {
            hideView(view);
        }
        rv.addView(view, offset);
        RecyclerView.I(view);
    }

    public void attachViewAt(View view, int index, ViewGroup.LayoutParams lp, boolean isHidden) {
        RecyclerView rv = (RecyclerView) ((ValueHolder) host).value;
        int offset = index < 0 ? rv.getChildCount() : toChildIndex(index);
        ((BitBucket) source).insert(offset, isHidden);
        if (isHidden) {
            hideView(view);
        }
        ItemHolder vh = RecyclerView.I(view);
        if (vh != null) {
            // Attaching is allowed only for a temporarily detached or ignored holder; any other
            // holder throws.
            if (vh.isTemporarilyDetached() || vh.shouldIgnore()) {
                // Clears the 0x100 flag that detachViewAt sets with 256, marking the holder as
                // attached again.
                vh.flags &= ~0x100;
            } else {
                throw new IllegalArgumentException(
                        "Called attach on a child which is not detached: " + vh + rv.y());
            }
        }
        RecyclerView.a(rv, view, offset, lp);
    }

    public void detachViewAt(int index) {
        int offset = toChildIndex(index);
        ((BitBucket) source).remove(offset);
        RecyclerView rv = (RecyclerView) ((ValueHolder) host).value;
        View view = rv.getChildAt(offset);
        if (view != null) {
            ItemHolder vh = RecyclerView.I(view);
            if (vh != null) {
                // Detaching an already detached holder throws unless the holder is ignored.
                if (vh.isTemporarilyDetached() && !vh.shouldIgnore()) {
                    throw new IllegalArgumentException(
                            "called detach on an already detached child " + vh + rv.y());
                }
                vh.addFlags(256);
            }
        }
        RecyclerView.c(rv, offset);
    }

    public View getViewAtPosition(int position) {
        int offset = toChildIndex(position);
        return ((RecyclerView) ((ValueHolder) host).value).getChildAt(offset);
    }

    public int getVisibleChildCount() {
        // Hidden views stay in the RecyclerView, so they are subtracted using the hidden list kept
        // in payload.
        return ((RecyclerView) ((ValueHolder) host).value).getChildCount()
                - ((ArrayList) payload).size();
    }

    // Maps a visible index to the raw child index, skipping hidden children.
    public int toChildIndex(int index) {
        // A negative index has no raw position; addViewAt and attachViewAt treat a negative index
        // as append instead of calling here.
        if (index < 0) {
            return -1;
        }
        RecyclerView rv = (RecyclerView) ((ValueHolder) host).value;
        int childCount = rv.getChildCount();
        int offset = index;
        while (offset < childCount) {
            BitBucket cb = (BitBucket) source;
            // offset minus the hidden children below it gives the visible children before offset,
            // so this value is how many visible children still have to be passed; it is zero once
            // offset sits on the wanted visible slot. With only raw child 1 hidden, index 2 gives
            // offset 2, then 3, and returns 3, so visible 0, 1, 2 map to raw 0, 2, 3.
            int hiddenBefore = index - (offset - cb.countSetBefore(offset));
            if (hiddenBefore == 0) {
                // Hidden children at the landing slot are stepped over so the returned raw index
                // always belongs to a visible child.
                while (cb.isSet(offset)) {
                    offset++;
                }
                return offset;
            }
            offset += hiddenBefore;
        }
        // Reached when the index is at or past the number of visible children.
        return -1;
    }

    public View getChildViewAt(int index) {
        return ((RecyclerView) ((ValueHolder) host).value).getChildAt(index);
    }

    public int getChildCount2() {
        return ((RecyclerView) ((ValueHolder) host).value).getChildCount();
    }

    public void hideView(View view) {
        ((ArrayList) payload).add(view);
        ValueHolder owner = (ValueHolder) host;
        ItemHolder vh = RecyclerView.I(view);
        if (vh != null) {
            // A pending accessibility state that has not been applied yet is what gets saved, so
            // unhiding restores the value the view was meant to have.
            int savedFlags = vh.pendingAccessibilityState;
            View itemView = vh.itemView;
            if (savedFlags != -1) {
                vh.savedImportantForAccessibility = savedFlags;
            } else {
                WeakHashMap weakHashMap = L_2.a;
                vh.savedImportantForAccessibility = itemView.getImportantForAccessibility();
            }
            RecyclerView rv = (RecyclerView) owner.value;
            // While rv.M() returns true the change is not applied directly; it is recorded as
            // pending and the holder is queued in Q0.
            if (!rv.M()) {
                WeakHashMap weakHashMap2 = L_2.a;
                // 4 hides the item and its descendants from accessibility services.
                itemView.setImportantForAccessibility(4);
            } else {
                vh.pendingAccessibilityState = 4;
                rv.Q0.add(vh);
            }
        }
    }

    public void unhideView(View view) {
        // Views not in the hidden list are ignored, so unhiding twice is harmless.
        if (!((ArrayList) payload).remove(view)) return;
        ValueHolder owner = (ValueHolder) host;
        ItemHolder vh = RecyclerView.I(view);
        if (vh != null) {
            int savedImportance = vh.savedImportantForAccessibility;
            RecyclerView rv = (RecyclerView) owner.value;
            if (!rv.M()) {
                View itemView = vh.itemView;
                WeakHashMap weakHashMap = L_2.a;
                itemView.setImportantForAccessibility(savedImportance);
            } else {
                vh.pendingAccessibilityState = savedImportance;
                rv.Q0.add(vh);
            }
            // Resets the saved value to 0, the automatic accessibility importance.
            vh.savedImportantForAccessibility = 0;
        }
    }

    // Debug output: bucket state and the number of hidden views.
    @Override
    public String toString() {
        if (mode == 0) {
            return ((BitBucket) source).toString()
                    + ", hidden list:" + ((ArrayList) payload).size();
        }
        return super.toString();
    }

    // ── date and time pickers ─────────────────────────────────────────────────

    public void showDatePicker(final Calendar initialDate, int titleRes,
            final Function0 onDismiss, final Function1 onDateSelected) {
        if (mode != 1) {
            // The platform dialog ignores initialDate, always opens on today, and rejects dates
            // after now.
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog.OnDateSetListener dateListener = new DateSetCallback(this, onDateSelected);
            EdgeToEdgeActivity activity = (EdgeToEdgeActivity) host;
            DatePickerDialog dialog = new DatePickerDialog(activity, dateListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.setMessage(activity.getString(titleRes));
            dialog.setOnDismissListener(new DismissListener(this, onDismiss, 1));
            dialog.setOnShowListener(new DialogShowLogger(2, this));
            dialog.show();
            // Keeping the open dialog in payload lets dismissPicker close it later.
            payload = dialog;
            return;
        }
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        constraintsBuilder.setValidator(DateValidatorPointBackward.now());
        CalendarConstraints calendarConstraints = constraintsBuilder.build();
        Long initMillis;
        if (initialDate != null) {
            // Only the calendar's day fields are copied into a UTC calendar, so the Material
            // picker, which works in UTC, selects the same day whatever the local zone.
            Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utcCalendar.set(1, initialDate.get(Calendar.YEAR));
            utcCalendar.set(2, initialDate.get(Calendar.MONTH));
            utcCalendar.set(5, initialDate.get(Calendar.DAY_OF_MONTH));
            initMillis = utcCalendar.getTimeInMillis();
        } else {
            initMillis = null;
        }
        // build() opens on the selected month if it lies within the bounds, else on today or the
        // start.
        MaterialDatePicker picker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(calendarConstraints)
                .setSelection(initMillis)
                .setTitleText(titleRes != 0 ? titleRes : 2131886498)
                .build();
        DismissListener dismissProxy = new DismissListener(this, onDismiss, 0);
        picker.addOnDismissListener(dismissProxy);
        Ref.BooleanRef holder = new Ref.BooleanRef();
        DialogClickHandler dateProxy = new DialogClickHandler(this, picker, dismissProxy, holder, onDateSelected, 2);
        picker.addOnPositiveButtonClickListener(new SelectionListener(dateProxy));
        String tag = (String) source;
        Analytics.logEvent("dialog_".concat(tag));
        picker.show(((EdgeToEdgeActivity) host).getSupportFragmentManager(), tag);
        payload = picker;
    }

    public void showTimePicker(Calendar initialTime, int titleRes, boolean showCancel,
            Function0 onDismiss, Function2 onTimeSet) {
        Object picker;
        if (mode != 9) {
            // Any picker still held in payload is closed first, so only one picker is tracked at a
            // time.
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
                // -2 is the negative button slot, added only when a cancel button is requested.
                dialog.setButton(-2, activity.getString(2131886726),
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
        int cancelRes = showCancel ? 2131886726 : 0;
        builder.setTitleText(titleRes);
        builder.setNegativeButtonText(cancelRes);
        MaterialTimePicker timePicker = builder.build();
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
            // payload is cleared even when dismissing failed, so a second call does nothing.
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

    @Override
    public Object get() {
        // Builds a new UploadCoordinator on every call from the current values of the three
        // providers.
        return new UploadCoordinator((Context) ((ValueHolder) host).value,
                (EventDatabase) ((InstanceProvider) source).get(),
                (UploadScheduler) ((ValueSource) payload).get());
    }

    // ── mode 4: telemetry ─────────────────────────────────────────────────────

    public synchronized void reportRateLimited(int status, int resultCode, long startMillis, long endMillis) {
        ((MeasurementRuntime) host).clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong atomicLong = (AtomicLong) payload;
        // Skipped if the last report was sent less than 30 minutes ago.
        if (atomicLong.get() == -1L
                || elapsedRealtime - atomicLong.get() > 1800000) {
            TelemetryClient client = (TelemetryClient) source;
            MethodCall[] calls = new MethodCall[1];
            calls[0] = new MethodCall(36301, status, 0, startMillis, endMillis, null, null, 0, resultCode);
            List<MethodCall> list = Arrays.asList(calls);
            PendingTask task = client.send(new TelemetryBatch(0, list));
            // This method never updates payload itself; the time of this attempt is handed to the
            // listener attached to the send task.
            BitBucket listener = new BitBucket(this, elapsedRealtime, 8);
            task.getClass();
            task.addListener(CallbackExecutors.MAIN, listener);
        }
    }

    // ── modes 6 and 7 ─────────────────────────────────────────────────────────

    @Override
    public void onBatchUploadResult(String str, int statusCode, IOException ioException,
            byte[] bytes, Map headers) {
        if (mode == 6) {
            ArrayList pendingTasks = (ArrayList) payload;
            ((UploadService) source).handleUploadResult(true, statusCode, ioException, bytes, (String) host, pendingTasks);
            return;
        }

        UploadService service = (UploadService) payload;
        Checks.checkNotNull(service);
        if (bytes == null) {
            // A null body is treated as empty so decoding and logging below need no null checks.
            bytes = new byte[0];
        }
        long batchId = ((QueuedBatch) source).id;
        String appId = (String) host;
        try {
            // Only 200 and 204 delete the batch; every other status, and any exception even with a
            // 2xx code, keeps it and marks it for retry.
            boolean shouldItemReport = statusCode == 200 || statusCode == 204;
            if (!shouldItemReport || ioException != null) {
                String body = new String(bytes, StandardCharsets.UTF_8);
                // At most 32 characters of the decoded body are logged; a 100-character error body
                // logs its first 32, and an empty body logs an empty string.
                String snippet = body.substring(0, Math.min(32, body.length()));
                // When an exception is present it is logged instead of the body snippet.
                Object logTag = ioException == null
                        ? snippet : ioException;
                service.log().warning.logTriple("Network upload failed. Will retry later. appId, status, error",
                        appId, statusCode, logTag);
                UploadStore store = service.storage;
                UploadService.ensureInitialized(store);
                store.markRetry(batchId);
                service.scheduleNext();
            } else {
                UploadStore store = service.storage;
                UploadService.ensureInitialized(store);
                store.deleteBatch(batchId);
                service.log().debug.logPair(appId, statusCode, "Successfully uploaded batch from upload queue. appId, status");
                if (service.config().isEnabled(null, Flags.chainedUploads)) {
                    NetworkMonitor network = service.network;
                    UploadService.ensureInitialized(network);
                    if (network.isConnected()) {
                        UploadStore pendingStore = service.storage;
                        UploadService.ensureInitialized(pendingStore);
                        if (pendingStore.hasPending(appId)) {
                            // Chained uploads go straight to the next pending batch for this app
                            // and skip scheduleNext; the finally block still runs on this return.
                            service.uploadNow(appId);
                            return;
                        }
                    }
                }
                service.scheduleNext();
            }
        } finally {
            // Runs on every exit, including the early return and any exception, so the service is
            // never left marked as uploading.
            service.uploading = false;
            service.finishUpload();
        }
    }

    // ── sGTM upload callback ──────────────────────────────────────────────────

    @Override
    public void onUploadResult(int statusCode, IOException ioException, byte[] bytes) {
        UploadComponent component = (UploadComponent) host;
        component.checkOnWorker();
        UploadRow row = (UploadRow) payload;
        UploadStatus status;
        // Unlike the batch path, 304 also counts as success here.
        if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && ioException == null) {
            EventLog log = ((MeasurementRuntime) component.runtime).log;
            MeasurementRuntime.ensureReady(log);
            log.debug.logValue(row.rowId, "[sgtm] Upload succeeded for row_id");
            status = UploadStatus.SUCCESS;
        } else {
            EventLog log = ((MeasurementRuntime) component.runtime).log;
            MeasurementRuntime.ensureReady(log);
            log.error.logTriple("[sgtm] Upload failed for row_id. response, exception", row.rowId,
                    statusCode, ioException);
            List<String> events = Arrays.asList(
                    ((String) Flags.backoffCodes.get(null)).split(","));
            if (events.contains(String.valueOf(statusCode))) {
                status = UploadStatus.BACKOFF;
            } else {
                status = UploadStatus.FAILURE;
            }
        }
        AtomicReference atomicReference = (AtomicReference) source;
        ServiceClient client = ((MeasurementRuntime) component.runtime).serviceClient();
        long rowId = row.rowId;
        int code = status.code;
        long timestamp = row.timestamp;
        StatusUpdate update = new StatusUpdate(code, rowId, timestamp);
        client.checkOnWorker();
        client.checkInitialized();
        AppState appState = client.metadata(true);
        client.enqueue(new QueuedAction(client, appState, update, 19, false));
        EventLog log = ((MeasurementRuntime) component.runtime).log;
        MeasurementRuntime.ensureReady(log);
        log.debug.logPair(rowId, status, "[sgtm] Updated status for row_id");
        // The status is set and waiters notified under the reference's own lock, so a thread
        // waiting on it cannot miss the result; this happens only after the status update is
        // queued.
        synchronized (atomicReference) {
            atomicReference.set(status);
            atomicReference.notifyAll();
        }
    }
}
