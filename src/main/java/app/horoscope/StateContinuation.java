package app.horoscope;

import android.content.Context;

import app.bigsmall.ResultFetcher;

public final class StateContinuation extends J6.c_2 {
    public Context context;
    public ResultFetcher loader;
    public final ResultFetcher owner;
    public Object result;
    public boolean initialized;
    public int labelState;

    public StateContinuation(ResultFetcher resultFetcher, J6.c_2 continuation) {
        super(continuation);
        this.owner = resultFetcher;
    }

    @Override // J6.c_2
    public final Object o(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the top bit and leaves the lower bits of labelState
        // unchanged.
        this.labelState |= Integer.MIN_VALUE;
        // The owner's fetch is re-entered with this object. The other arguments are just null and
        // false placeholders.
        return this.owner.fetch(this, null, null, false);
    }
}
