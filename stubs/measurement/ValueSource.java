// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: a dagger Provider of the work scheduler.
package measurement;

public interface ValueSource {
    Object get();
}
