// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: the sGTM upload outcomes.
package measurement;

public enum UploadStatus {
    SUCCESS, FAILURE, BACKOFF;

    public final int code = ordinal() + 1;
}
