// Stand-in, as app/measurement/bridge/TelemetryReporter uses it, for a dagger Provider.
package providers;

public interface InstanceProvider {
    Object get();
}
