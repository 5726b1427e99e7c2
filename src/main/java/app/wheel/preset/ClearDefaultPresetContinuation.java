package app.wheel.preset;

import android.content.SharedPreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that stores the given preset as the selection. It drops the stored default when
 * that preset is null.
 */
public final class ClearDefaultPresetContinuation
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final PresetRepository repository;
    public Object result;

    public ClearDefaultPresetContinuation(PresetRepository presetRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = presetRepository;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Arguments arrive as (entity, continuation). Each call builds a fresh instance, so this
        // one's result field is never overwritten.
        return ((ClearDefaultPresetContinuation)this.create((WheelDbEntity)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ClearDefaultPresetContinuation clearDefaultPresetContinuation = new ClearDefaultPresetContinuation(this.repository, continuation);
        clearDefaultPresetContinuation.result = object;
        return clearDefaultPresetContinuation;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        WheelDbEntity preset = (WheelDbEntity) this.result;
        PresetRepository presetRepository = this.repository;
        // Assigned for every value, including null, before the preference is touched.
        presetRepository.selectedPreset = preset;
        // No selected preset: forget the stored default.
        if (preset == null) {
            SharedPreferences.Editor editor = presetRepository.prefs.edit();
            editor.remove("default.wheel.preset");
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, reporting no errors.
            editor.apply();
        }
        return Unit.INSTANCE;
    }
}
