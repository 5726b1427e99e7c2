// Stand-in, as app/measurement/bridge/TelemetryReporter uses it, for play-services-base's telemetry
// logging client (not in this build); with no Play services to send to, each report ends in a failed
// task.
package logging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import api.ApiSettings;
import common.TelemetryBatch;
import common.TelemetryOptions;

public final class TelemetryClient {
    public static final Object API = new Object();

    public TelemetryClient(Context context, Object api, TelemetryOptions options, ApiSettings settings) {
    }

    public Task<Void> send(TelemetryBatch batch) {
        return Tasks.forException(new IllegalStateException("no telemetry service"));
    }
}
