// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: an sGTM row status update.
package measurement;

public final class StatusUpdate {
    public StatusUpdate(int status, long rowId, long timestamp) {
    }
}
