/*
 * Serves several callback roles from one object, chosen by mode and by the constructor used, and
 * host, source and payload hold differently typed objects in each role. In mode 4,
 * reportRateLimited sends a one-call telemetry batch through a TelemetryClient, gated by a
 * 30-minute window kept in an AtomicLong. For upload-queue results, mode 6 hands the result to
 * UploadService, and every other mode deletes or retries the queued batch, then chains or
 * schedules the next upload. onUploadResult turns an sGTM response into an UploadStatus, queues it
 * on the service client and publishes it to waiting threads. get() builds an UploadCoordinator
 * from three providers.
 */
package app.measurement.bridge;

import android.content.Context;
import android.os.SystemClock;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiSettings;
import bits.BitBucket;
import com.google.android.gms.common.internal.Preconditions;
import common.MethodCall;
import common.TelemetryBatch;
import common.TelemetryOptions;
import inject.InstanceFactory;
import logging.TelemetryClient;
import persistence.EventDatabase;
import providers.InstanceProvider;
import scheduling.UploadCoordinator;
import scheduling.UploadScheduler;
import shared.ValueHolder;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import work.QueuedAction;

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
 * Library copies split out of PickerHost: mode 4 sends rate-limited telemetry
 * (play-services-measurement), 6 and 7 handle upload-queue results, onUploadResult is the sGTM
 * upload callback and get() the datatransport work-scheduler factory. Nothing constructs it; it
 * is in the build now.
 */
public final class TelemetryReporter implements UploadCallback, BatchUploadCallback, InstanceFactory {

    /**
     * Decides which casts onBatchUploadResult applies to the three fields; the other methods cast
     * without checking it.
     */
    public final int mode;
    public final Object host;
    public final Object source;
    public Object payload;

    /**
     * The three objects are stored unchecked, so they must have the types the called method casts
     * to, or that method throws ClassCastException.
     */
    public TelemetryReporter(Object host, Object source, Object payload, int mode) {
        this.mode = mode;
        this.host = host;
        this.source = source;
        this.payload = payload;
    }

    public TelemetryReporter(Context context, MeasurementRuntime runtime) {
        mode = 4;
        // A value of -1 marks that no report has been sent, which lets the first call through the
        // window check.
        payload = new AtomicLong(-1L);
        TelemetryOptions options = new TelemetryOptions("measurement:api");
        source = new TelemetryClient(context, TelemetryClient.API, options, ApiSettings.DEFAULT);
        host = runtime;
    }

    // ── mode 6: upload result ──────────────────────────────────────────────────
    public TelemetryReporter(UploadService service, String appId, ArrayList pendingTasks) {
        mode = 6;
        this.host = appId;
        payload = pendingTasks;
        source = service;
    }

    // ── mode 7 ────────────────────────────────────────────────────────────────
    public TelemetryReporter(UploadService service, String appId, QueuedBatch packageName) {
        mode = 7;
        this.host = appId;
        source = packageName;
        payload = service;
    }

    @Override
    public Object get() {
        return new UploadCoordinator((Context) ((ValueHolder) host).value,
                (EventDatabase) ((InstanceProvider) source).get(),
                (UploadScheduler) ((ValueSource) payload).get());
    }

    // ── mode 4: telemetry ─────────────────────────────────────────────────────

    public synchronized void reportRateLimited(int status, int resultCode, long startMillis, long endMillis) {
        ((MeasurementRuntime) host).clock.getClass();
        // Elapsed realtime is monotonic, so changing the wall clock cannot shorten or stretch the
        // 30-minute window.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong atomicLong = (AtomicLong) payload;
        // Skipped if the last report was sent less than 30 minutes ago.
        if (atomicLong.get() == -1L
                || elapsedRealtime - atomicLong.get() > 1800000) {
            // This method only reads the AtomicLong; the time of this attempt is passed to the
            // BitBucket listener below.
            TelemetryClient client = (TelemetryClient) source;
            MethodCall[] calls = new MethodCall[1];
            // One MethodCall carries the caller's status, resultCode and start and end times, with
            // zeros and nulls in the remaining fields.
            calls[0] = new MethodCall(36301, status, 0, startMillis, endMillis, null, null, 0, resultCode);
            List<MethodCall> list = Arrays.asList(calls);
            // Only failure of the returned Task is observed, and the listener runs on the main
            // thread.
            Task task = client.send(new TelemetryBatch(0, list));
            BitBucket listener = new BitBucket(this, elapsedRealtime, 8);
            task.getClass();
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
        }
    }

    // ── modes 6 and 7 ─────────────────────────────────────────────────────────

    @Override
    public void onBatchUploadResult(String str, int statusCode, IOException ioException,
            byte[] bytes, Map headers) {
        // host is the app id here and payload the pending task list; the service receives all of
        // the result unchanged.
        if (mode == 6) {
            ArrayList pendingTasks = (ArrayList) payload;
            ((UploadService) source).handleUploadResult(true, statusCode, ioException, bytes, (String) host, pendingTasks);
            return;
        }

        // Any mode other than 6 reaches this point and is treated as a single queued batch.
        UploadService service = (UploadService) payload;
        Preconditions.checkNotNull(service);
        // A null body becomes empty, so the decoding below always has bytes to read.
        if (bytes == null) {
            bytes = new byte[0];
        }
        long batchId = ((QueuedBatch) source).id;
        String appId = (String) host;
        try {
            // Only 200 and 204 count as success, and an IOException turns even those into a
            // failure; a 304, for example, is retried.
            boolean shouldItemReport = statusCode == 200 || statusCode == 204;
            if (!shouldItemReport || ioException != null) {
                String body = new String(bytes, StandardCharsets.UTF_8);
                // At most 32 characters are logged: a 100-character body logs characters 0 to 31,
                // and an empty body logs "".
                String snippet = body.substring(0, Math.min(32, body.length()));
                // When both exist, the exception is logged instead of the body.
                Object logTag = ioException == null
                        ? snippet : ioException;
                service.log().warning.logTriple("Network upload failed. Will retry later. appId, status, error",
                        appId, statusCode, logTag);
                UploadStore store = service.storage;
                UploadService.ensureInitialized(store);
                // The batch stays stored but is marked for retry, and scheduleNext plans the next
                // attempt.
                store.markRetry(batchId);
                service.scheduleNext();
            } else {
                UploadStore store = service.storage;
                UploadService.ensureInitialized(store);
                // Deleting the batch on success keeps it from being sent again.
                store.deleteBatch(batchId);
                service.log().debug.logPair(appId, statusCode, "Successfully uploaded batch from upload queue. appId, status");
                // With chained uploads on, a connection up and more rows pending for this app, the
                // next upload starts at once and scheduleNext is skipped.
                if (service.config().isEnabled(null, Flags.chainedUploads)) {
                    NetworkMonitor network = service.network;
                    UploadService.ensureInitialized(network);
                    if (network.isConnected()) {
                        UploadStore pendingStore = service.storage;
                        UploadService.ensureInitialized(pendingStore);
                        if (pendingStore.hasPending(appId)) {
                            service.uploadNow(appId);
                            return;
                        }
                    }
                }
                service.scheduleNext();
            }
        } finally {
            // The finally block runs on every path, including the early return and thrown
            // exceptions, so the uploading flag is always cleared.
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
        // Unlike the batch path, 304 also counts as success here; any IOException makes the result
        // a failure.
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
            // backoffCodes is split on commas without trimming, so with a value "429,503", a 503
            // gives BACKOFF, a 500 gives FAILURE, and an entry " 503" would not match.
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
        // The update carries the status code, the row id and the row's own timestamp.
        StatusUpdate update = new StatusUpdate(code, rowId, timestamp);
        client.checkOnWorker();
        client.checkInitialized();
        AppState appState = client.metadata(true);
        // After the worker and initialization checks, the update is queued together with the
        // current app metadata.
        client.enqueue(new QueuedAction(client, appState, update, 19, false));
        EventLog log = ((MeasurementRuntime) component.runtime).log;
        MeasurementRuntime.ensureReady(log);
        log.debug.logPair(rowId, status, "[sgtm] Updated status for row_id");
        // notifyAll needs the reference's monitor; threads waiting on it wake and read the new
        // status.
        synchronized (atomicReference) {
            atomicReference.set(status);
            atomicReference.notifyAll();
        }
    }
}
