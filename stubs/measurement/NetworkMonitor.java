// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: the network check; with no measurement
// service there is no upload network.
package measurement;

public final class NetworkMonitor {
    public boolean isConnected() {
        return false;
    }
}
