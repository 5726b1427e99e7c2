package app.remoteconfig;

import kotlinx.coroutines.channels.ProducerScope;
import com.google.firebase.remoteconfig.ConfigUpdate;
import kotlinx.coroutines.channels.ChannelsKt;
import com.alnevex.myluckyapp.log.format.ComponentLogger;
import kotlinx.coroutines.CoroutineScopeKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.concurrent.CancellationException;

// Variant 0 reports to a RemoteConfigManager; any other variant forwards updates to a channel.
public final class ConfigUpdateListener implements com.google.firebase.remoteconfig.ConfigUpdateListener {
    /**
     * In variant 0, owner and target are both cast to RemoteConfigManager. Otherwise, target must
     * be a ProducerScope; owner is not used.
     */
    public final int variant;
    public final Object target;
    public final Object owner;

    /**
     * Argument order differs from field order: the first argument becomes owner and the third
     * becomes target.
     */
    public ConfigUpdateListener(Object obj, int i, Object obj2) {
        variant = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException firebaseRemoteConfigException) {
        switch (variant) {
            case 0:
                ComponentLogger.logError((RemoteConfigManager) target, firebaseRemoteConfigException);
                return;
            default:
                // The Firebase error is kept as the cause, so whoever observes the cancelled
                // channel still sees the original failure.
                CancellationException cancellationException = new CancellationException("Error listening for config updates.");
                cancellationException.initCause(firebaseRemoteConfigException);
                CoroutineScopeKt.cancel((ProducerScope) target, cancellationException);
                return;
        }
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        switch (variant) {
            case 0:
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) owner;
                remoteConfigManager.fetchState.setValue(Boolean.TRUE);
                ComponentLogger.log((RemoteConfigManager) target, "onUpdate");
                return;
            default:
                ChannelsKt.trySendBlocking((ProducerScope) target, configUpdate);
                return;
        }
    }
}
