/*
 * Suspend lambda that hands each set it receives to the store's HiddenLucksRegistry and returns
 * what buildLuckList produces. invoke binds the set to a fresh copy through create and runs
 * invokeSuspend at once. Unlike HiddenLucksParser, it returns that result instead of Unit and
 * writes nothing to the store.
 */
package app.prefs;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import java.util.Set;

public final class SetProcessor extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HiddenLucksStore store;
    public Object inputSet;

    public SetProcessor(HiddenLucksStore store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Object invoke(Object set, Object continuation) {
        Set set2 = (Set) set;
        return ((SetProcessor) create(set2, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetProcessor setProcessor = new SetProcessor(this.store, completion);
        setProcessor.inputSet = value;
        return setProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resume value is a failed Result, before the set is touched.
        ResultKt.throwOnFailure(result);

        Set set = (Set) this.inputSet;
        // The store's processor field is final, so every copy uses the one registry given to the
        // store's constructor.
        HiddenLucksRegistry set2 = this.store.processor;
        return set2.buildLuckList(set);
    }
}
