/*
 * Second step of the review chain. It keeps the prompter, both timestamps and the activity until
 * the review-flow request task finishes, then launches the flow and passes the timestamps on to a
 * ReviewCompletionCallback. A failed task or any thrown error is wrapped as a Result failure and
 * logged through ComponentLogger.error, not propagated.
 */
package app.review;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import android.app.Activity;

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
    /**
     * Held from requestReview until the task completes, then passed to launchReviewFlow.
     */
    public final Activity $activity;

    /**
     * Parameters arrive in a different order from the field declarations: lastRequestTime comes
     * before activity, and currentTime comes last.
     */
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
        Intrinsics.checkNotNullParameter(task, "task");
        try {
            if (task.isSuccessful()) {
                final ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                // After this log, the flow is launched on the same lazy ReviewManager with this
                // ReviewInfo. ReviewCompletionCallback receives currentTime before
                // lastRequestTime, the reverse of this class's constructor order.
                ComponentLogger.debug(reviewPrompter, "Attempt to request in app review. lastRequestTime=%d", Long.valueOf(lastRequestTime));
                ((ReviewManager) reviewPrompter.reviewManager.getValue()).launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new ReviewCompletionCallback(reviewPrompter, currentTime, lastRequestTime));
                result = Unit.INSTANCE;
            } else {
                // An unsuccessful task becomes a failure wrapping its exception, and no flow is
                // launched.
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
