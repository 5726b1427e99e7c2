// Stand-in, as app/measurement/bridge/TelemetryReporter uses it, for play-services-base's TelemetryData
// (not in this build): the calls of one report.
package common;

import java.util.List;

public final class TelemetryBatch {
    public final int configVersion;
    public final List<MethodCall> calls;

    public TelemetryBatch(int configVersion, List<MethodCall> calls) {
        this.configVersion = configVersion;
        this.calls = calls;
    }
}
