/*
 * invoke binds the incoming set to a fresh copy through create, runs invokeSuspend synchronously
 * and returns Unit. Each element is upper-cased with Locale.ROOT and looked up as a LuckKind
 * constant. Each lookup is wrapped in a Kotlin failure result, so one bad name does not stop the
 * rest. The list is turned into a set before it is stored, so repeated names and several unknown
 * names merge.
 */
package app.prefs;

import kotlin.Result;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.horoscope.LuckKind;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * Turns the stored set of names into LuckKind values and writes the result to
 * store.hiddenLucks.
 */
public final class HiddenLucksParser extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HiddenLucksStore store;
    public Object hiddenSet;

    public HiddenLucksParser(HiddenLucksStore store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Object invoke(Object set, Object continuation) {
        Set set2 = (Set) set;
        HiddenLucksParser parser = (HiddenLucksParser) create(set2, (Continuation) continuation);
        Unit kotlinUnit = Unit.INSTANCE;
        parser.invokeSuspend(kotlinUnit);
        // Returns Unit rather than what invokeSuspend produced; the stored set is the only output.
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        HiddenLucksParser parser = new HiddenLucksParser(this.store, completion);
        parser.hiddenSet = value;
        return parser;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Set hiddenSet = (Set) this.hiddenSet;
        //maps direct to enums
        ArrayList lucks = new ArrayList(CollectionsKt.collectionSizeOrDefault(hiddenSet, 10));
        for (Object key : hiddenSet) {
            //unknown names fall back to NONE
            Object output;
            try {
                // Locale.ROOT keeps upper-casing the same under every device locale, so "abc"
                // always becomes "ABC"; a non-String element fails the cast and is caught the same
                // way.
                output = LuckKind.valueOf(((String) key).toUpperCase(Locale.ROOT));
            } catch (Throwable th) {
                // valueOf throws IllegalArgumentException for a name with no constant, and that
                // exception lands here as a failure value.
                output = ResultKt.createFailure(th);
            }
            if (output instanceof Result.Failure) {
                output = null;
            }
            LuckKind logic = (LuckKind) output;
            if (logic == null) {
                logic = LuckKind.NONE;
            }
            lucks.add(logic);
        }
        // For example, names "x", "y", "x" with "y" unknown give {X, NONE}, and two unknown names
        // give a single NONE.
        Set set = CollectionsKt.toSet(lucks);
        // Replaces the previous set outright rather than adding to it.
        store.hiddenLucks = set;
        return Unit.INSTANCE;
    }
}
