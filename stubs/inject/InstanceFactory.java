// Stand-in, as app/measurement/bridge/TelemetryReporter uses it, for datatransport's dagger Factory:
// get() builds an instance.
package inject;

public interface InstanceFactory {
    Object get();
}
