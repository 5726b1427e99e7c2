// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: an sGTM upload row.
package measurement;

public final class UploadRow {
    public long rowId;
    public long timestamp;
}
