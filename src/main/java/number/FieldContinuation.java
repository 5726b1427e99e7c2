package number;

import app.bigsmall.ResultFetcher;

import android.content.Context;

/**
 * Holds the state of a suspended fetch between resumptions. The label records where the fetch
 * resumes.
 */
public final class FieldContinuation extends J6.c_2 {
    public ResultFetcher outerFlow;
    public Context context;
    public Object result;
    public int label;
    public boolean isCancelled;
    public final ResultFetcher fetcher;

    public FieldContinuation(final ResultFetcher fetcher, final J6.c_2 continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object o(final Object result) {
        // Stored before re-entry so the resumed fetch can read the value it was waiting for.
        this.result = result;
        // sets the resume flag before re-entering the fetch call
        this.label |= Integer.MIN_VALUE;
        // Passing this object makes fetch continue from its saved state rather than start over.
        return this.fetcher.fetch(this, null, null, false);
    }
}
