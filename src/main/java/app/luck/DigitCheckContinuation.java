/*
 * Suspended state for ColorHolder.resolveCached, the Match that DigitMatcher's digit branch
 * produces; besides the Context and the target it keeps an input string, a boolean and an Object
 * field.
 */
package app.luck;

import android.content.Context;

import app.color.ColorHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DigitCheckContinuation extends ContinuationImpl {
    public Context context;
    public Object forceRefresh;
    public String input;
    public boolean flag;
    public ColorHolder target;
    public Object result;
    public final ColorHolder owner;
    public int label;

    public DigitCheckContinuation(ColorHolder colorHolder, Continuation continuation) {
        super(continuation);
        this.owner = colorHolder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Runs when the awaited call resumes, and hands this object back so resolveCached can
        // restore these fields.
        return this.owner.resolveCached(null, null, false, this);
    }
}
