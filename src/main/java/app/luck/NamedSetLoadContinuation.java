/*
 * The fields keep the input string and the LuckCalculator of loadLuckEntry, plus the value it
 * resumes with, so both outlast the wait.
 */
package app.luck;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for NamedSetMatch.loadLuckEntry while it is suspended.
 */
public final class NamedSetLoadContinuation extends ContinuationImpl {
    public String input;
    public LuckCalculator request;
    public Object result;
    public final NamedSetMatch owner;
    public int label;

    public NamedSetLoadContinuation(NamedSetMatch namedSetMatch, Continuation continuation) {
        super(continuation);
        this.owner = namedSetMatch;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // ORing Integer.MIN_VALUE into label marks a resumption without disturbing the lower step
        // bits, and loadLuckEntry is then re-entered with this object.
        return this.owner.loadLuckEntry(null, null, null, this);
    }
}
