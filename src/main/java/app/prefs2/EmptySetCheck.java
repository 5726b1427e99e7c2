package app.prefs2;

import runtime.KotlinUnit;

import continuations.Continuation;

import coroutines.SuspendBlock;

import functions.BinaryCallback;

import com.google.android.gms.internal.measurement.s1;

import java.util.Set;

public final class EmptySetCheck extends SuspendBlock implements BinaryCallback {

    public Object valueSet;

    public EmptySetCheck(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object set, Object continuation) {
        Set set2 = (Set) set;
        // A new instance per emission, so each one carries its own valueSet.
        return ((EmptySetCheck) create((Continuation) continuation, set2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Arity 2 is fixed here, whatever value this instance was built with.
        EmptySetCheck check = new EmptySetCheck(2, completion);
        check.valueSet = value;
        return check;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // checks if the given set is empty
        s1.n(result);
        Set valueSet = (Set) this.valueSet;
        // Boxed into a Boolean that is true for an empty set. A null set throws.
        return valueSet.isEmpty();
    }
}
