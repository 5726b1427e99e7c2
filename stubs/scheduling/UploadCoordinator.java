// Stand-in, as app/measurement/bridge/TelemetryReporter uses it, for datatransport's JobInfoScheduler
// (not in this build): what it schedules with.
package scheduling;

import android.content.Context;

import persistence.EventDatabase;

public final class UploadCoordinator {
    public UploadCoordinator(Context context, EventDatabase database, UploadScheduler scheduler) {
    }
}
