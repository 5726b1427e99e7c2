package app.bigsmall;

import android.content.Context;

/**
 * Holds state for ResultFetcher.fetchResults across a suspension. o stores the incoming result,
 * then re-enters the owner with this object.
 */
public final class BigSmallGameContinuation extends J6.c_2 {
    public ResultFetcher state;
    public Context context;
    public boolean done;
    public Object result;
    public final ResultFetcher owner;
    public int resumeFlags;

    public BigSmallGameContinuation(ResultFetcher owner, J6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Marks this continuation as resumed before re-entering the owner.
        resumeFlags |= 0x80000000;
        return owner.fetchResults(this, null, null, false);
    }
}
