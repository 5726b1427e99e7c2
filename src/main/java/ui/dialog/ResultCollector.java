/*
 * Two Kotlin suspend lambdas of three arguments in one class, chosen by mode. Each invoke copies
 * the first two arguments into a fresh instance that keeps the same target. It then runs
 * invokeSuspend on that instance at once with Unit, so the work completes synchronously and the
 * caller receives Unit. Mode 0 hands its pairs to a ListDialogAdapter, while mode 1 logs the error
 * against the flow collector.
 */
package ui.dialog;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.dialog.ListDialogAdapter;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 pairs every item of a list with whether it equals the given value and hands the pairs
 * to the adapter; mode 1 logs an error and forwards it to the optional callback.
 */
public final class ResultCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * This is a ListDialogAdapter in mode 0 and a Function1 in mode 1; the callback may be
     * null.
     */
    public final Object target;
    /**
     * 0 selects the list branch; every other value selects the error branch.
     */
    public final int mode;
    /**
     * input and extra are set on the fresh instance built in invoke, before invokeSuspend reads them.
     */
    public Object input;
    public Object extra;

    /**
     * method is stored as mode, and obj becomes target, which is cast according to mode when used.
     */
    public ResultCollector(int method, Continuation completion, Object obj) {
        super(3, completion);
        this.mode = method;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                List ranking = (List) p0;
                Continuation completion = (Continuation) p2;
                // The receiving instance only acts as a factory; its own input and extra stay
                // unset.
                ResultCollector collector = new ResultCollector(0, completion, (ListDialogAdapter) this.target);
                collector.input = ranking;
                collector.extra = p1;
                Object object = Unit.INSTANCE;
                collector.invokeSuspend(object);
                return object;
            }

            default: {
                FlowCollector flowCollector = (FlowCollector) p0;
                Throwable error = (Throwable) p1;
                Continuation completion = (Continuation) p2;
                ResultCollector collector = new ResultCollector(1, completion, (Function1) this.target);
                collector.input = flowCollector;
                collector.extra = error;
                Object object = Unit.INSTANCE;
                collector.invokeSuspend(object);
                return object;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Iterable items = (List) this.input;
                Object payload = this.extra;
                // collectionSizeOrDefault presizes the list to the input's size, or to 10 when the
                // iterable is not a Collection.
                ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Object item : items) {
                    // areEqual is null-safe; for items [3, 5, 3] and payload 3 the pairs are (3,
                    // true), (5, false), (3, true).
                    boolean result2 = Intrinsics.areEqual(item, payload);
                    Pair pair = new Pair(item, Boolean.valueOf(result2));
                    destination.add(pair);
                }
                ((ListDialogAdapter) this.target).submitItems(destination);
                return Unit.INSTANCE;
            }

            default: {
                ResultKt.throwOnFailure(result);
                FlowCollector flowCollector = (FlowCollector) this.input;
                Throwable error = (Throwable) this.extra;
                // The flow collector serves only as the logging subject.
                ComponentLogger.error(flowCollector, error);
                Function1 owner = (Function1) this.target;
                // With a null callback the error is only logged.
                if (owner != null) {
                    owner.invoke(error);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
