// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: the upload-queue callback.
package measurement;

import java.io.IOException;
import java.util.Map;

public interface BatchUploadCallback {
    void onBatchUploadResult(String appId, int statusCode, IOException ioException, byte[] bytes, Map headers);
}
