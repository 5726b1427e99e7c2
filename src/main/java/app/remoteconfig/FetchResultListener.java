package app.remoteconfig;

import com.alnevex.myluckyapp.analytics.Analytics;
import com.alnevex.myluckyapp.log.format.ComponentLogger;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles all three outcomes of one remote config fetch. Each outcome sends its own analytics
 * event before it logs.
 */
public final class FetchResultListener implements OnCompleteListener, OnCanceledListener, OnFailureListener {

    public final RemoteConfigManager config;

    public FetchResultListener(RemoteConfigManager remoteConfigManager) {
        this.config = remoteConfigManager;
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        // Only a successful task sets fetchState to true. An unsuccessful completion is logged and
        // leaves the state untouched.
        boolean successful = task.isSuccessful();
        RemoteConfigManager remoteConfigManager = this.config;
        if (successful) {
            Analytics.logEvent("frc_fetch_successful");
            ComponentLogger.log(remoteConfigManager, "Firebase Remote Config fetch successful");
            remoteConfigManager.fetchState.setValue(Boolean.TRUE);
            return;
        }
        Analytics.logEvent("frc_fetch_unsuccessful");
        ComponentLogger.log(remoteConfigManager, "Firebase Remote Config fetch fail unsuccessful");
    }

    /**
     * Cancellation and failure only log, and neither touches fetchState.
     */
    @Override
    public void onCanceled() {
        Analytics.logEvent("frc_fetch_cancelled");
        ComponentLogger.log(this.config, "Firebase Remote Config fetch cancelled");
    }

    @Override
    public void onFailure(Exception exc) {
        Analytics.logEvent("frc_fetch_failed");
        ComponentLogger.log(this.config, "Firebase Remote Config fetch failed");
    }
}
