/*
 * Coroutine block run for each new WheelState, writing the state's preset title onto a button.
 * invoke goes through create to get a fresh instance holding that state, then runs invokeSuspend
 * directly, which finishes without suspending.
 */
package app.wheel.spin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.text.StringsKt;

import app.wheel.preset.PresetRepository;

import kotlin.ResultKt;
import com.google.android.material.button.MaterialButton;

/** Shows the current wheel label on the button, or "-" when it is blank. */
public final class WheelLabelUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final MaterialButton label;
    public final PresetRepository wheelConfig;

    public WheelLabelUpdate(MaterialButton materialButton, PresetRepository presetRepository, Continuation continuation) {
        super(2, continuation);
        this.label = materialButton;
        this.wheelConfig = presetRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a WheelState and the second a Continuation, or the casts
        // throw.
        WheelLabelUpdate wheelLabelUpdate = (WheelLabelUpdate) create((WheelState) obj, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        wheelLabelUpdate.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WheelLabelUpdate wheelLabelUpdate = new WheelLabelUpdate(this.label, this.wheelConfig, continuation);
        // Stored for invokeSuspend, which casts it back to WheelState.
        wheelLabelUpdate.state = obj;
        return wheelLabelUpdate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        String str = ((WheelState) this.state).getPresetTitle();
        // Whitespace-only titles count as blank as well, so they also show "-".
        if (StringsKt.isBlank(str)) {
            PresetRepository presetRepository = this.wheelConfig;
            presetRepository.getClass();
            str = "-";
        }
        this.label.setText(str);
        return Unit.INSTANCE;
    }
}
