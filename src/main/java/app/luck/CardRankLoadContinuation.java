/*
 * Carries the suspended state of PlayingCardLuckProvider.buildResult, with fields for an Object
 * named state, the input string and the value it resumes with.
 */
package app.luck;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardRankLoadContinuation extends ContinuationImpl {
    public Object state;
    public String input;
    public Object result;
    public final PlayingCardLuckProvider owner;
    public int label;

    public CardRankLoadContinuation(PlayingCardLuckProvider playingCardLuckProvider, Continuation continuation) {
        super(continuation);
        this.owner = playingCardLuckProvider;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks the label as a resumption; the lower step bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildResult(null, null, null, this);
    }
}
