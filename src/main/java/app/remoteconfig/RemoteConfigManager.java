package app.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import app.wheel.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Wraps the default remote config instance. It exposes typed values and a flag that turns true
 * once a fetch or update succeeds.
 */
public final class RemoteConfigManager {

    public final FirebaseRemoteConfig firebaseConfig;
    public final MutableStateFlow<Boolean> fetchState;
    public final MutableStateFlow<Integer> remoteConfigFlow;

    public RemoteConfigManager() {
        Object provider = FirebaseApp.getInstance().get(RemoteConfigComponent.class);
        FirebaseRemoteConfig instance = ((RemoteConfigComponent) provider).get(RemoteConfigComponent.DEFAULT_NAMESPACE);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.firebaseConfig = instance;
        // Starts false. The fetch and update listeners set it to true on success.
        this.fetchState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // wheel_max_segments as read now; update() reads it again after a fetch.
        ActionHandler handler = new ActionHandler(3, this);
        this.remoteConfigFlow = StateFlowKt.MutableStateFlow((Integer) handler.invoke(Unit.INSTANCE));
    }

    /**
     * Reads wheel_max_segments again, so remoteConfigFlow follows the values activated since.
     */
    public final void update() {
        ActionHandler handler = new ActionHandler(3, this);
        this.remoteConfigFlow.setValue((Integer) handler.invoke(Unit.INSTANCE));
    }

    /**
     * Fetches and activates the config; FetchResultListener logs the outcome and sets fetchState
     * on success.
     */
    public final void load() {
        Task<Boolean> task = this.firebaseConfig.fetchAndActivate();
        FetchResultListener listener = new FetchResultListener(this);
        task.addOnCompleteListener(listener);
        task.addOnCanceledListener(listener);
        task.addOnFailureListener(listener);
    }

    public final boolean shouldCancelKeyboardFirst() {
        FirebaseRemoteConfigValue value = RemoteConfigKt.get(this.firebaseConfig, "dialog_cancel_keyboard_first");
        int source = value.getSource();
        Boolean result = null;
        // A source of 0 skips the conversion, leaving result null.
        if (source != 0) {
            Object orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Boolean.class);
            if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                result = (Boolean) (Object) Long.valueOf(value.asLong());
            } else if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                result = (Boolean) (Object) Integer.valueOf((int) value.asLong());
            } else if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                result = value.asBoolean();
            } else if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                result = (Boolean) (Object) Double.valueOf(value.asDouble());
            } else if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                result = (Boolean) (Object) Float.valueOf((float) value.asDouble());
            } else if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                result = (Boolean) (Object) value.asString();
            } else if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(byte[].class))) {
                result = (Boolean) (Object) value.asByteArray();
            }
        }
        // A null result, from source 0 or from no branch matching, yields true.
        return result != null ? result.booleanValue() : true;
    }

    public final long getTimeForNextReview() {
        FirebaseRemoteConfigValue value = RemoteConfigKt.get(this.firebaseConfig, "time_for_next_review");
        int source = value.getSource();
        Long result = null;
        // This follows the same pattern as shouldCancelKeyboardFirst, with Long as the requested
        // type.
        if (source != 0) {
            Object orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Long.class);
            if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                result = value.asLong();
            } else if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                result = (Long) (Object) Integer.valueOf((int) value.asLong());
            } else if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                result = (Long) (Object) Boolean.valueOf(value.asBoolean());
            } else if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                result = (Long) (Object) Double.valueOf(value.asDouble());
            } else if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                result = (Long) (Object) Float.valueOf((float) value.asDouble());
            } else if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                result = (Long) (Object) value.asString();
            } else if (orCreateKotlinClass.equals(Reflection.getOrCreateKotlinClass(byte[].class))) {
                result = (Long) (Object) value.asByteArray();
            }
        }
        // 604800000 = 7 × 24 × 60 × 60 × 1000, which is one week when read as milliseconds. It is
        // returned whenever result stays null.
        return result != null ? result.longValue() : 604800000L;
    }
}
