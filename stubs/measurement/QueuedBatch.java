// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: a queued upload batch.
package measurement;

public final class QueuedBatch {
    public long id;
}
