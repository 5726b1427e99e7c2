// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: the upload queue store (kept in memory).
package measurement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class UploadStore {
    public final Map<Long, String> batches = new HashMap<>();
    public final Set<Long> retries = new HashSet<>();

    public void markRetry(long batchId) {
        retries.add(batchId);
    }

    public void deleteBatch(long batchId) {
        batches.remove(batchId);
        retries.remove(batchId);
    }

    public boolean hasPending(String appId) {
        return batches.containsValue(appId);
    }
}
