// Stand-in, as app/measurement/bridge/TelemetryReporter uses it, for play-services-base's
// MethodInvocation (not in this build): one timed call.
package common;

public final class MethodCall {
    public MethodCall(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
            long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
    }
}
