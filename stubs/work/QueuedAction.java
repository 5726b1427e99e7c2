// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: the service client's queued status
// update.
package work;

import measurement.AppState;
import measurement.ServiceClient;
import measurement.StatusUpdate;

public final class QueuedAction implements Runnable {
    public final StatusUpdate update;

    public QueuedAction(ServiceClient client, AppState appState, StatusUpdate update, int kind, boolean flag) {
        this.update = update;
    }

    @Override
    public void run() {
    }
}
