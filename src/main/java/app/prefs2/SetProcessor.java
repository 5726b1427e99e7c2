package app.prefs2;

import runtime.KotlinUnit;

import continuations.Continuation;

import coroutines.SuspendBlock;

import functions.BinaryCallback;

import com.google.android.gms.internal.measurement.s1;

import java.util.Set;

/**
 * Maps each emitted hidden set to the full sectioned list built by store.processor.
 */
public final class SetProcessor extends SuspendBlock implements BinaryCallback {

    public final HiddenLucksStore store;
    public Object inputSet;

    public SetProcessor(HiddenLucksStore store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Object invoke(Object set, Object continuation) {
        Set set2 = (Set) set;
        // Unlike HiddenLucksParser, this returns the list that invokeSuspend builds.
        return ((SetProcessor) create((Continuation) continuation, set2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        SetProcessor setProcessor = new SetProcessor(this.store, completion);
        setProcessor.inputSet = value;
        return setProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s1.n(result);

        Set set = (Set) this.inputSet;
        HiddenLucksRegistry set2 = this.store.processor;
        // A null set is rejected by the parameter check in buildLuckList.
        return set2.buildLuckList(set);
    }
}
