/*
 * Suspension record for PlayingCardLuckProvider.resolveCached, the Match that CardRankMatcher
 * returns for a card such as "♥ Q"; it keeps the Context, the target provider, a boolean and the
 * resumed value.
 */
package app.luck;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardRankCheckContinuation extends ContinuationImpl {
    public Context context;
    public PlayingCardLuckProvider target;
    public boolean forceRefresh;
    public Object result;
    public final PlayingCardLuckProvider owner;
    public int label;

    public CardRankCheckContinuation(PlayingCardLuckProvider playingCardLuckProvider, Continuation continuation) {
        super(continuation);
        this.owner = playingCardLuckProvider;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Re-enters resolveCached with nulls and this object, so the resumed call gets its inputs
        // from these fields.
        return this.owner.resolveCached(null, null, false, this);
    }
}
