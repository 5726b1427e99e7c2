// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: the sGTM upload callback.
package measurement;

import java.io.IOException;

public interface UploadCallback {
    void onUploadResult(int statusCode, IOException ioException, byte[] bytes);
}
