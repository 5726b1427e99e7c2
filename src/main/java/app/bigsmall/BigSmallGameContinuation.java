package app.bigsmall;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds state for ResultFetcher.load across a suspension. o stores the incoming result,
 * then re-enters the owner with this object.
 */
public final class BigSmallGameContinuation extends ContinuationImpl {
    public ResultFetcher state;
    public Context context;
    public boolean done;
    public Object result;
    public final ResultFetcher owner;
    public int resumeFlags;

    public BigSmallGameContinuation(ResultFetcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed before re-entering the owner.
        resumeFlags |= 0x80000000;
        return owner.load(null, null, false, this);
    }
}
