// Stand-in, as app/measurement/bridge/TelemetryReporter uses it, for datatransport's event store (not in
// this build).
package persistence;

public class EventDatabase {
}
