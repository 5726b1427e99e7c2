package ui.dialog;

import core.KotlinUnit;
import core.Pair;

import coroutines.Completion;

import lambdas.CoroutineBlock;

import callbacks.TernaryCallback;
import callbacks.UnaryCallback;

import checks.NullChecks;

import app.infolist.tasks.ResultsAdapterFactory;

import logging.ComponentLogger;

import flow.Collector;

import helpers.CollectionUtils;

import com.google.android.gms.internal.measurement.s1;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 pairs every item of a list with whether it equals the given value and hands the pairs
 * to the adapter; mode 1 logs an error and forwards it to the optional callback.
 */
public final class ResultCollector extends CoroutineBlock implements TernaryCallback {
    /**
     * This is a ResultsAdapterFactory in mode 0 and a UnaryCallback in mode 1; the callback may be
     * null.
     */
    public final Object target;
    public final int mode;
    /**
     * input and extra are set on the fresh instance built in call, before resume reads them.
     */
    public Object input;
    public Object extra;

    public ResultCollector(int method, Completion completion, Object obj) {
        super(3, completion);
        this.mode = method;
        this.target = obj;
    }

    @Override
    public final Object call(Object p0, Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                List ranking = (List) p0;
                Completion completion = (Completion) p2;
                ResultCollector collector = new ResultCollector(0, completion, (ResultsAdapterFactory) this.target);
                collector.input = ranking;
                collector.extra = p1;
                Object object = KotlinUnit.INSTANCE;
                collector.resume(object);
                return object;
            }

            default: {
                Collector flowCollector = (Collector) p0;
                Throwable error = (Throwable) p1;
                Completion completion = (Completion) p2;
                ResultCollector collector = new ResultCollector(1, completion, (UnaryCallback) this.target);
                collector.input = flowCollector;
                collector.extra = error;
                Object object = KotlinUnit.INSTANCE;
                collector.resume(object);
                return object;
            }
        }
    }

    @Override
    public final Object resume(Object result) {
        switch (this.mode) {
            case 0: {
                s1.n(result);
                Iterable items = (List) this.input;
                Object payload = this.extra;
                // The list is presized from the item count, with 10 as the fallback.
                ArrayList destination = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
                for (Object item : items) {
                    // Every item equal to the payload gets true. For example, [a, b, c] with b
                    // gives [(a,false), (b,true), (c,false)]. Duplicates of b are all marked true.
                    boolean result2 = NullChecks.areEqual(item, payload);
                    Pair pair = new Pair(item, Boolean.valueOf(result2));
                    destination.add(pair);
                }
                ((ResultsAdapterFactory) this.target).submitItems(destination);
                return KotlinUnit.INSTANCE;
            }

            default: {
                s1.n(result);
                Collector flowCollector = (Collector) this.input;
                Throwable error = (Throwable) this.extra;
                ComponentLogger.error(flowCollector, error);
                UnaryCallback owner = (UnaryCallback) this.target;
                // The error is logged even when no callback was supplied.
                if (owner != null) {
                    owner.call(error);
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
