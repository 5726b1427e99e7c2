/*
 * Continuation for ResultFetcher.load. invokeSuspend stores the resumed value in result, marks
 * label and re-enters load with null, null and false, so that load can carry on from the state
 * kept in this object's fields instead of from those arguments.
 */
package app.icons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.bigsmall.ResultFetcher;

import android.content.Context;

public final class ResumeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ResultFetcher body;
    public ResultFetcher stateMachine;
    public Context context;
    public boolean hasResult;

    public ResumeContinuation(ResultFetcher body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, while the lower bits keep the
        // saved state number.
        this.label |= Integer.MIN_VALUE;
        return this.body.load(null, null, false, this);
    }
}
