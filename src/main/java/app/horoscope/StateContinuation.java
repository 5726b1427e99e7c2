package app.horoscope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

import app.bigsmall.ResultFetcher;

public final class StateContinuation extends ContinuationImpl {
    public Context context;
    public ResultFetcher loader;
    public final ResultFetcher owner;
    public Object result;
    public boolean initialized;
    public int labelState;

    public StateContinuation(ResultFetcher resultFetcher, Continuation continuation) {
        super(continuation);
        this.owner = resultFetcher;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the top bit and leaves the lower bits of labelState
        // unchanged.
        this.labelState |= Integer.MIN_VALUE;
        // The owner's load is re-entered with this object. The other arguments are just null and
        // false placeholders.
        return this.owner.load(null, null, false, this);
    }
}
