package app.review;

import D6.h_2;

import S6.i_2;

import com.alnevex.myluckyapp.analytics.Analytics;

import logging.ComponentLogger;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.s1;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Called when the in-app review flow completes. On success it pushes the next allowed prompt time
 * forward.
 */
public final class ReviewCompletionCallback implements OnCompleteListener {
    public final ReviewPrompter $prompter;
    public final long $currentTime;
    public final long $lastRequestTime;

    public ReviewCompletionCallback(ReviewPrompter reviewPrompter, long currentTime, long lastRequestTime) {
        this.$prompter = reviewPrompter;
        this.$currentTime = currentTime;
        this.$lastRequestTime = lastRequestTime;
    }

    @Override
    public final void onComplete(Task task) {
        Object result;
        final ReviewPrompter reviewPrompter = this.$prompter;
        final long currentTime = this.$currentTime;
        final long lastRequestTime = this.$lastRequestTime;
        i_2.f(task, "task2");
        try {
            if (task.isSuccessful()) {
                final Void voidResult = (Void) task.getResult();
                // The interval is added to the request's start time. For example, a start of
                // 1,000,000 ms with an interval of 600,000 ms gives 1,600,000.
                final long timeForNextReview = currentTime + reviewPrompter.config.getTimeForNextReview();
                SharedPreferences.Editor editor = reviewPrompter.preferences.edit();
                // Overwrites review.time, the same key that requestReview compares with the
                // current time.
                editor.putLong("review.time", timeForNextReview);
                editor.apply();
                ComponentLogger.debug(reviewPrompter, "Review completed. lastRequestTime=%d, newRequestTime=%d", Long.valueOf(lastRequestTime), Long.valueOf(timeForNextReview));
                Analytics.logEvent("review_completed");
                result = D6.m_2.a;
            } else {
                result = s1.c(new Exception(task.getException()));
            }
        } catch (Throwable throwable) {
            result = s1.c(throwable);
        }
        if (!(result instanceof h_2) && !Z6.h_2.C("")) {
            ComponentLogger.info(task, "");
        }
        Throwable error = D6.i_2.a(result);
        if (error != null) {
            ComponentLogger.error(task, error);
        }
    }
}
