package app.wheel.preset;

import app.collections.CollectionUtils;
import app.collections.IterableUtils;
import app.coroutines.SuspendBlock;
import app.db.WheelDbEntity;
import app.logging.ComponentLogger;
import app.ranges.NumberProgression;
import app.ranges.NumberRange;
import app.ranges.ProgressionIterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Suspend block that rebuilds the labels of numbersPreset as "1" to "n".
 */
public final class GenerateNumbersContinuation
extends SuspendBlock
implements Function2 {
    public final PresetRepository repository;
    public int maxSegments;

    public GenerateNumbersContinuation(PresetRepository presetRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = presetRepository;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return ((GenerateNumbersContinuation)this.create((Continuation)object2, ((Number)object).intValue())).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object object) {
        GenerateNumbersContinuation generateNumbersContinuation = new GenerateNumbersContinuation(this.repository, continuation);
        generateNumbersContinuation.maxSegments = ((Number)object).intValue();
        return generateNumbersContinuation;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // The logged value is the argument. The labels below use the value currently held in
        // settings, and the two can differ.
        int n2 = this.maxSegments;
        PresetRepository presetRepository = this.repository;
        Object[] objectArray = new Object[]{n2};
        ComponentLogger.log(presetRepository, "Creating numbers preset. maxSegments=%d", objectArray);
        WheelDbEntity numbersPreset = presetRepository.numbersPreset;
        // Labels 1..n, where n comes from the settings.
        NumberProgression range = new NumberRange(1, ((Number) presetRepository.settings.maxSegments.state.getValue()).intValue(), 1);
        // For example, n = 4 gives "1", "2", "3", "4". With n = 0, the range 1..n holds nothing
        // and the list stays empty.
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (((ProgressionIterator) iterator).hasNext) {
            list.add(String.valueOf(((ProgressionIterator) iterator).nextInt()));
        }
        // Only numbersPreset is replaced. selectedPreset and the stored default are left as they
        // are.
        presetRepository.numbersPreset = WheelDbEntity.copy(numbersPreset, null, IterableUtils.toList(list), 1);
        return Unit.INSTANCE;
    }
}
