// Stand-in, as app/measurement/bridge/TelemetryReporter uses it, for play-services-base's
// TelemetryLoggingOptions (not in this build): the API name.
package common;

public final class TelemetryOptions {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
