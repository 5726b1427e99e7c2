package app.prefs2;

import runtime.FailureResult;
import runtime.KotlinUnit;

import lists.ArraysKt;
import lists.CollectionsKt;

import continuations.Continuation;

import coroutines.SuspendBlock;

import functions.BinaryCallback;

import luck.AppDispatchers;

import com.google.android.gms.internal.measurement.s1;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * Turns the stored set of names into AppDispatchers values and writes the result to
 * store.hiddenLucks.
 */
public final class HiddenLucksParser extends SuspendBlock implements BinaryCallback {

    public final HiddenLucksStore store;
    public Object hiddenSet;

    public HiddenLucksParser(HiddenLucksStore store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Object invoke(Object set, Object continuation) {
        Set set2 = (Set) set;
        // A fresh instance per emission holds its own hiddenSet. The value from invokeSuspend is
        // discarded, and Unit is returned.
        HiddenLucksParser parser = (HiddenLucksParser) create((Continuation) continuation, set2);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        parser.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        HiddenLucksParser parser = new HiddenLucksParser(this.store, completion);
        parser.hiddenSet = value;
        return parser;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s1.n(result);
        Set hiddenSet = (Set) this.hiddenSet;
        //maps direct to enums
        ArrayList lucks = new ArrayList(ArraysKt.sizeOrDefault(hiddenSet, 10));
        for (Object key : hiddenSet) {
            //unknown names fall back to NONE
            Object output;
            try {
                // Locale.ROOT keeps the uppercasing independent of the device locale. A null or
                // non-String entry throws inside the try and also ends up as NONE.
                output = AppDispatchers.valueOf(((String) key).toUpperCase(Locale.ROOT));
            } catch (Throwable th) {
                output = s1.c(th);
            }
            if (output instanceof FailureResult) {
                output = null;
            }
            AppDispatchers logic = (AppDispatchers) output;
            if (logic == null) {
                logic = AppDispatchers.NONE;
            }
            lucks.add(logic);
        }
        // toSet collapses duplicates, so "x" and "y" that are both unknown give just {NONE}, and
        // "a" and "A" give one value.
        Set set = CollectionsKt.toSet(lucks);
        // Replaces the previous set wholesale; nothing is merged.
        store.hiddenLucks = set;
        return KotlinUnit.INSTANCE;
    }
}
