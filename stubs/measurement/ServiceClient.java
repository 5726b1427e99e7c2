// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: the measurement service client; the
// service is not rebuilt, so queued actions are kept, not sent.
package measurement;

import java.util.ArrayList;
import java.util.List;

import work.QueuedAction;

public final class ServiceClient {
    public final List<QueuedAction> queue = new ArrayList<>();

    public void checkOnWorker() {
    }

    public void checkInitialized() {
    }

    public AppState metadata(boolean full) {
        return new AppState();
    }

    public void enqueue(QueuedAction action) {
        queue.add(action);
    }
}
