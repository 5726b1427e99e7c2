package app.wheel.preset;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;
import com.alnevex.myluckyapp.log.format.ComponentLogger;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgressionIterator;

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
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final PresetRepository repository;
    public int maxSegments;

    public GenerateNumbersContinuation(PresetRepository presetRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = presetRepository;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return ((GenerateNumbersContinuation)this.create(((Number)object).intValue(), (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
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
        IntProgression range = new IntRange(1, ((Number) presetRepository.settings.getRemoteConfig().remoteConfigFlow.getValue()).intValue());
        // For example, n = 4 gives "1", "2", "3", "4". With n = 0, the range 1..n holds nothing
        // and the list stays empty.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            list.add(String.valueOf(((IntProgressionIterator) iterator).nextInt()));
        }
        // Only numbersPreset is replaced. selectedPreset and the stored default are left as they
        // are.
        presetRepository.numbersPreset = WheelDbEntity.copy(numbersPreset, null, CollectionsKt.toList(list), 1);
        return Unit.INSTANCE;
    }
}
