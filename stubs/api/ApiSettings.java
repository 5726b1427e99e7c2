// Stand-in, as app/measurement/bridge/TelemetryReporter uses it, for play-services-base's
// GoogleApi.Settings (not in this build): the default settings.
package api;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
