package app.wheel.spin;

import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;

import app.functions.Function2;

import app.kotlin.KotlinUnit;

import app.text.StringsKt;

import app.wheel.preset.PresetRepository;

import com.google.android.gms.internal.measurement.ResultKt;
import com.google.android.material.button.MaterialButton;

/** Shows the current wheel label on the button, or "-" when it is blank. */
public final class WheelLabelUpdate extends SuspendLambda implements Function2 {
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
        // invoke receives (state, continuation) but create takes them in the opposite order, so
        // the arguments are swapped here.
        WheelLabelUpdate wheelLabelUpdate = (WheelLabelUpdate) create((Continuation) obj2, (WheelState) obj);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        wheelLabelUpdate.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        WheelLabelUpdate wheelLabelUpdate = new WheelLabelUpdate(this.label, this.wheelConfig, continuation);
        // The new instance carries the emitted state. This instance's own state is left unchanged.
        wheelLabelUpdate.state = obj;
        return wheelLabelUpdate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = ((WheelState) this.state).label;
        // A label that is empty or only whitespace is shown as "-" so that the button never
        // appears empty.
        if (StringsKt.isBlank(str)) {
            PresetRepository presetRepository = this.wheelConfig;
            presetRepository.getClass();
            str = "-";
        }
        this.label.setText(str);
        return KotlinUnit.INSTANCE;
    }
}
