/*
 * Carries ColorHolder.resolve across suspensions. The fields hold the Context, a LuckCalculator,
 * an ItemBuilder, two ArrayLists, two Lists, int counters, a long named startTime and the target,
 * so the method's working lists and counters outlive each awaited call.
 */
package app.luck;

import android.content.Context;

import app.color.ColorHolder;
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.result.ItemBuilder;

import java.util.ArrayList;
import java.util.List;

public final class DigitResolveContinuation extends ContinuationImpl {
    public int attempt;
    public ArrayList collected;
    public Context context;
    public ItemBuilder config;
    public List items;
    public ArrayList matched;
    public Object result;
    public final ColorHolder owner;
    public int position;
    public LuckCalculator request;
    public List rest;
    public long startTime;
    public ColorHolder target;
    public int label;

    public DigitResolveContinuation(ColorHolder colorHolder, Continuation continuation) {
        super(continuation);
        this.owner = colorHolder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because resolve reads its values from this object once label's
        // top bit is set.
        return this.owner.resolve(null, null, false, this);
    }
}
