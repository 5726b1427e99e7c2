/*
 * Handles the end of the launched in-app review flow. On success it moves the stored "review.time"
 * forward by the remote config interval, then records a debug log and a "review_completed"
 * analytics event. If the task fails or anything throws, the cause is wrapped in a Result failure
 * and logged through ComponentLogger.error. ReviewRequestCallback creates it with the prompter and
 * the two timestamps taken in ReviewPrompter.requestReview.
 */
package app.review;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.alnevex.myluckyapp.analytics.Analytics;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewCompletionCallback implements OnCompleteListener {
    public final ReviewPrompter $prompter;
    /**
     * This is the time captured when requestReview ran, not when the flow finished, so the next
     * interval is counted from the request.
     */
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
        Intrinsics.checkNotNullParameter(task, "task2");
        try {
            if (task.isSuccessful()) {
                final Void voidResult = (Void) task.getResult();
                // For example, currentTime 1000 with an interval of 500 stores 1500, and
                // requestReview then skips every call until the clock reaches 1500.
                final long timeForNextReview = currentTime + reviewPrompter.config.getTimeForNextReview();
                SharedPreferences.Editor editor = reviewPrompter.preferences.edit();
                editor.putLong("review.time", timeForNextReview);
                editor.apply();
                ComponentLogger.debug(reviewPrompter, "Review completed. lastRequestTime=%d, newRequestTime=%d", Long.valueOf(lastRequestTime), Long.valueOf(timeForNextReview));
                Analytics.logEvent("review_completed");
                result = Unit.INSTANCE;
            } else {
                // The task's exception becomes the cause of a new Exception, so the error log
                // keeps it.
                result = ResultKt.createFailure(new Exception(task.getException()));
            }
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        if (!(result instanceof Result.Failure) && !StringsKt.isBlank("")) {
            ComponentLogger.info(task, "");
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            ComponentLogger.error(task, error);
        }
    }
}
