/*
 * Keeps the input string and the LuckCalculator of AlphabetSource.loadLuckEntry while it waits,
 * along with the value it is resumed with.
 */
package app.luck;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PatternLoadContinuation extends ContinuationImpl {
    public String input;
    public LuckCalculator request;
    public Object result;
    public final AlphabetSource owner;
    public int label;

    public PatternLoadContinuation(AlphabetSource alphabetSource, Continuation continuation) {
        super(continuation);
        this.owner = alphabetSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // loadLuckEntry gets three nulls, so its real inputs are the fields stored here.
        return this.owner.loadLuckEntry(null, null, null, this);
    }
}
