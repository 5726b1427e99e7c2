// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: the measurement runtime with its clock,
// log and service client.
package measurement;

public final class MeasurementRuntime {
    public final Object clock = new Object();
    public final EventLog log = new EventLog();
    private final ServiceClient serviceClient = new ServiceClient();

    public static void ensureReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public ServiceClient serviceClient() {
        return serviceClient;
    }
}
