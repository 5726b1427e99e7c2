// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: the upload service with its store,
// network check, log and config.
package measurement;

import java.io.IOException;
import java.util.List;

public class UploadService {
    public final UploadStore storage = new UploadStore();
    public final NetworkMonitor network = new NetworkMonitor();
    public boolean uploading;
    private final EventLog log = new EventLog();
    private final Config config = new Config();

    public static void ensureInitialized(Object component) {
        MeasurementRuntime.ensureReady(component);
    }

    public EventLog log() {
        return log;
    }

    public Config config() {
        return config;
    }

    public void handleUploadResult(boolean batched, int statusCode, IOException ioException, byte[] bytes,
            String appId, List pendingTasks) {
        uploading = false;
    }

    public void scheduleNext() {
    }

    public void uploadNow(String appId) {
    }

    public void finishUpload() {
    }

    public static final class Config {
        public boolean isEnabled(String appId, Flags.Flag flag) {
            return Boolean.TRUE.equals(flag.get(appId));
        }
    }
}
