// Stand-in, as app/measurement/bridge/TelemetryReporter uses it, for datatransport's WorkScheduler (not
// in this build).
package scheduling;

public class UploadScheduler {
}
