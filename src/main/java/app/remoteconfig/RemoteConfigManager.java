package app.remoteconfig;

import app.configflow.ConfigFlow;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import app.flow.FlowFactory;
import app.flow.FlowSource;
import app.flow.WheelStateFlow;
import com.google.firebase.FirebaseApp;
import app.ui.FlowMapper;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import app.wheel.ActionHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Wraps the default remote config instance. It exposes typed values and a flag that turns true
 * once a fetch or update succeeds.
 */
public final class RemoteConfigManager {

    public final FirebaseRemoteConfig firebaseConfig;
    public final WheelStateFlow fetchState;
    public final ConfigFlow remoteConfigFlow;

    public RemoteConfigManager() {
        Object provider = FirebaseApp.getInstance().get(RemoteConfigComponent.class);
        FirebaseRemoteConfig instance = ((RemoteConfigComponent) provider).get(RemoteConfigComponent.DEFAULT_NAMESPACE);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.firebaseConfig = instance;
        // Starts false. The fetch and update listeners set it to true on success.
        this.fetchState = FlowFactory.createStateFlow(Boolean.FALSE);
        FlowSource source = RemoteConfigKt.getConfigUpdates(instance);
        FlowMapper mapper = new FlowMapper(1, source);
        ActionHandler handler = new ActionHandler(3, this);
        this.remoteConfigFlow = new ConfigFlow(mapper, handler);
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
