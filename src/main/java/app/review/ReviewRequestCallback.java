package app.review;

import D6.h_2;

import S6.i_2;

import logging.ComponentLogger;

import android.app.Activity;

import com.google.android.gms.internal.measurement.s1;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Called when the review-flow request task started by ReviewPrompter.requestReview completes. When
 * task.isSuccessful() is true, it launches the review flow for the stored activity.
 */
public final class ReviewRequestCallback implements OnCompleteListener {
    public final ReviewPrompter $prompter;
    public final long $currentTime;
    public final long $lastRequestTime;
    public final Activity $activity;

    public ReviewRequestCallback(ReviewPrompter reviewPrompter, long lastRequestTime, Activity activity, long currentTime) {
        this.$prompter = reviewPrompter;
        this.$lastRequestTime = lastRequestTime;
        this.$activity = activity;
        this.$currentTime = currentTime;
    }

    @Override
    public final void onComplete(Task task) {
        Object result;
        final ReviewPrompter reviewPrompter = this.$prompter;
        final long lastRequestTime = this.$lastRequestTime;
        final Activity activity = this.$activity;
        final long currentTime = this.$currentTime;
        i_2.f(task, "task");
        // Any throwable, including a failed cast of the task result, is caught and logged here
        // rather than thrown back into the task.
        try {
            if (task.isSuccessful()) {
                final ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                // currentTime is passed on, so the next review time is counted from when this
                // request started, not from when the flow finishes.
                ComponentLogger.debug(reviewPrompter, "Attempt to request in app review. lastRequestTime=%d", Long.valueOf(lastRequestTime));
                ((ReviewManager) reviewPrompter.reviewManager.getValue()).launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new ReviewCompletionCallback(reviewPrompter, currentTime, lastRequestTime));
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
