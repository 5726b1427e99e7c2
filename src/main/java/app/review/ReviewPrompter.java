package app.review;

import D6.h_2;
import D6.k_2;

import S6.i_2;
import S6.q_2;

import logging.ComponentLogger;

import app.remoteconfig.RemoteConfigManager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.s1;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.RemoteConfigKt;

/**
 * Decides when the in-app review may be shown. review.time holds the earliest epoch-millisecond
 * time for the next prompt.
 */
public final class ReviewPrompter {
    public final RemoteConfigManager config;
    public final Context context;
    public final SharedPreferences preferences;
    public final k_2 reviewManager;

    public ReviewPrompter(Context context, SharedPreferences preferences, RemoteConfigManager remoteConfigManager) {
        i_2.f(context, "context");
        this.context = context;
        this.preferences = preferences;
        this.config = remoteConfigManager;
        this.reviewManager = new k_2(new ProviderFactory(0, this));
    }

    public final void requestReview(Activity activity) {
        Object result;
        i_2.f(activity, "activity");
        long currentTimeMillis = System.currentTimeMillis();
        // A missing key reads as -1. This marks a first run, which only schedules a prompt and
        // never shows one.
        long lastRequestTime = this.preferences.getLong("review.time", -1L);
        if (lastRequestTime == -1) {
            // First launch: postpone the review by the remotely configured delay.
            FirebaseRemoteConfigValue configValue = RemoteConfigKt.get(this.config.firebaseConfig, "time_for_initial_review");
            int source = configValue.getSource();
            Long initialDelay = null;
            // When getSource() is 0, the config value is not read and the default delay applies.
            if (source != 0) {
                S6.d_2 requestedType = q_2.a(Long.class);
                if (requestedType.equals(q_2.a(Long.TYPE))) {
                    initialDelay = configValue.asLong();
                } else if (requestedType.equals(q_2.a(Integer.TYPE))) {
                    initialDelay = (Long) (Object) Integer.valueOf((int) configValue.asLong());
                } else if (requestedType.equals(q_2.a(Boolean.TYPE))) {
                    initialDelay = (Long) (Object) Boolean.valueOf(configValue.asBoolean());
                } else if (requestedType.equals(q_2.a(Double.TYPE))) {
                    initialDelay = (Long) (Object) Double.valueOf(configValue.asDouble());
                } else if (requestedType.equals(q_2.a(Float.TYPE))) {
                    initialDelay = (Long) (Object) Float.valueOf((float) configValue.asDouble());
                } else if (requestedType.equals(q_2.a(String.class))) {
                    initialDelay = (Long) (Object) configValue.asString();
                } else if (requestedType.equals(q_2.a(byte[].class))) {
                    initialDelay = (Long) (Object) configValue.asByteArray();
                }
            }
            // Without a config value, the first prompt waits 172,800,000 ms, which is 48 hours.
            long newRequestTime = currentTimeMillis + (initialDelay != null ? initialDelay.longValue() : 172800000L);
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putLong("review.time", newRequestTime);
            editor.apply();
            ComponentLogger.debug(this, "Skip review due to newly launch. lastRequestTime=%d, newRequestTime=%d", Long.valueOf(lastRequestTime), Long.valueOf(newRequestTime));
            return;
        }
        // The flow proceeds once the current time reaches review.time. Equal times are not
        // skipped.
        if (currentTimeMillis < lastRequestTime) {
            ComponentLogger.debug(this, "Skip review due to recent requested. lastRequestTime=%d, now=%d", Long.valueOf(lastRequestTime), Long.valueOf(currentTimeMillis));
            return;
        }
        try {
            Task task = ((ReviewManager) this.reviewManager.getValue()).requestReviewFlow();
            result = task;
            i_2.e(result, "requestReviewFlow(...)");
            // review.time is not changed here. Only a completed flow moves it forward, so a failed
            // request lets the next call try again.
            task.addOnCompleteListener(new ReviewRequestCallback(this, lastRequestTime, activity, currentTimeMillis));
        } catch (Throwable throwable) {
            result = s1.c(throwable);
        }
        if (!(result instanceof h_2) && !Z6.h_2.C("")) {
            ComponentLogger.info(this, "");
        }
        Throwable error = D6.i_2.a(result);
        if (error != null) {
            ComponentLogger.error(this, error);
        }
    }
}
