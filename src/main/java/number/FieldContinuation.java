package number;

import app.bigsmall.ResultFetcher;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended fetch between resumptions. The label records where the fetch
 * resumes.
 */
public final class FieldContinuation extends ContinuationImpl {
    public ResultFetcher outerFlow;
    public Context context;
    public Object result;
    public int label;
    public boolean isCancelled;
    public final ResultFetcher fetcher;

    public FieldContinuation(final ResultFetcher fetcher, final Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stored before re-entry so the resumed load can read the value it was waiting for.
        this.result = result;
        // sets the resume flag before re-entering the load call
        this.label |= Integer.MIN_VALUE;
        // Passing this object makes load continue from its saved state rather than start over.
        return this.fetcher.load(null, null, false, this);
    }
}
