/*
 * Decides when to ask for an in-app Play review, keeping the next allowed request time in
 * milliseconds under "review.time" in the given SharedPreferences. The first call, with nothing
 * stored, only schedules a future time from remote config and returns. Calls made before that time
 * return at once. A later call asks the lazily built ReviewManager for a review flow and passes
 * control to ReviewRequestCallback, which launches the flow and chains ReviewCompletionCallback to
 * move the stored time forward. Errors thrown while starting the request are logged, not rethrown.
 */
package app.review;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import app.remoteconfig.RemoteConfigManager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.RemoteConfigKt;

public final class ReviewPrompter {
    public final RemoteConfigManager config;
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * Built by ProviderFactory kind 0 on the first getValue(), and shared with both callbacks,
     * which reuse the same ReviewManager.
     */
    public final Lazy reviewManager;

    public ReviewPrompter(Context context, SharedPreferences preferences, RemoteConfigManager remoteConfigManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.preferences = preferences;
        this.config = remoteConfigManager;
        this.reviewManager = LazyKt.lazy(new ProviderFactory(0, this));
    }

    public final void requestReview(Activity activity) {
        Object result;
        Intrinsics.checkNotNullParameter(activity, "activity");
        long currentTimeMillis = System.currentTimeMillis();
        // -1 marks that no request time has been stored yet.
        long lastRequestTime = this.preferences.getLong("review.time", -1L);
        if (lastRequestTime == -1) {
            // First launch: postpone the review by the remotely configured delay.
            FirebaseRemoteConfigValue configValue = RemoteConfigKt.get(this.config.firebaseConfig, "time_for_initial_review");
            int source = configValue.getSource();
            Long initialDelay = null;
            // When getSource() is 0, the config value is not read and the default delay applies.
            if (source != 0) {
                KClass requestedType = Reflection.getOrCreateKotlinClass(Long.class);
                // Kotlin maps Long.class and Long.TYPE to the same KClass, so this first branch
                // matches and the delay comes from asLong().
                if (requestedType.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    initialDelay = configValue.asLong();
                } else if (requestedType.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    initialDelay = (Long) (Object) Integer.valueOf((int) configValue.asLong());
                } else if (requestedType.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                    initialDelay = (Long) (Object) Boolean.valueOf(configValue.asBoolean());
                } else if (requestedType.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    initialDelay = (Long) (Object) Double.valueOf(configValue.asDouble());
                } else if (requestedType.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    initialDelay = (Long) (Object) Float.valueOf((float) configValue.asDouble());
                } else if (requestedType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                    initialDelay = (Long) (Object) configValue.asString();
                } else if (requestedType.equals(Reflection.getOrCreateKotlinClass(byte[].class))) {
                    initialDelay = (Long) (Object) configValue.asByteArray();
                }
            }
            // Without a config value, the default 172800000 ms (48 hours) is added. For example,
            // at currentTimeMillis 0 the stored time becomes 172800000.
            long newRequestTime = currentTimeMillis + (initialDelay != null ? initialDelay.longValue() : 172800000L);
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putLong("review.time", newRequestTime);
            // apply() updates the in-memory preferences at once and writes to disk asynchronously.
            editor.apply();
            ComponentLogger.debug(this, "Skip review due to newly launch. lastRequestTime=%d, newRequestTime=%d", Long.valueOf(lastRequestTime), Long.valueOf(newRequestTime));
            // Returning here means the first call never shows a prompt.
            return;
        }
        // With review.time 1500, a call at 1200 returns here, while a call at 1500 or later goes
        // on to request a review.
        if (currentTimeMillis < lastRequestTime) {
            ComponentLogger.debug(this, "Skip review due to recent requested. lastRequestTime=%d, now=%d", Long.valueOf(lastRequestTime), Long.valueOf(currentTimeMillis));
            return;
        }
        try {
            // requestReviewFlow only starts an asynchronous task, and its result arrives in
            // ReviewRequestCallback.
            Task task = ((ReviewManager) this.reviewManager.getValue()).requestReviewFlow();
            result = task;
            Intrinsics.checkNotNullExpressionValue(result, "requestReviewFlow(...)");
            // The constructor order is prompter, lastRequestTime, activity, currentTime. Swapping
            // the two longs would still compile.
            task.addOnCompleteListener(new ReviewRequestCallback(this, lastRequestTime, activity, currentTimeMillis));
        } catch (Throwable throwable) {
            // Catches failures while creating the manager or starting the task, and they are
            // passed to ComponentLogger.error below.
            result = ResultKt.createFailure(throwable);
        }
        if (!(result instanceof Result.Failure) && !StringsKt.isBlank("")) {
            ComponentLogger.info(this, "");
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            ComponentLogger.error(this, error);
        }
    }
}
