/*
 * Suspend lambda mapping a Set to a Boolean telling whether it is empty. HiddenLucksStore uses it
 * to turn each value observed for the "hide" preference into such a flag. invoke binds each
 * incoming set to a fresh copy through create and runs it at once, so one instance serves every
 * emitted value.
 */
package app.prefs;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import java.util.Set;

public final class EmptySetCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object valueSet;

    public EmptySetCheck(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object set, Object continuation) {
        Set set2 = (Set) set;
        return ((EmptySetCheck) create(set2, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        EmptySetCheck check = new EmptySetCheck(2, completion);
        check.valueSet = value;
        return check;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // checks if the given set is empty
        ResultKt.throwOnFailure(result);
        Set valueSet = (Set) this.valueSet;
        // For example, an empty set gives true and a set holding one name gives false.
        return valueSet.isEmpty();
    }
}
