/*
 * Bundles two callbacks that each take two arguments behind one Function2, with kind choosing
 * which one runs. Kind 0 handles a confirmed rename in the preset edit dialog. It logs the edit
 * and builds a copy of the stored WheelDbEntity carrying the new text. It then starts the WheelDB
 * update, moves the default-preset preference if the renamed preset was the default, and hands the
 * old and new entities to the WheelActionLambda. Any other kind stores the value in a
 * MutableStateFlow, then passes the Integer input, that flow and a DialogButtons to a Function3.
 */
package app.dialogs;

import app.wheel.spin.WheelActionLambda;

import kotlin.Unit;

import com.alnevex.myluckyapp.analytics.Analytics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.wheel.dialog.DialogButtons;

import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.prefs.StringPreference;

import android.content.DialogInterface;

/**
 * The types of first, second and third depend on kind, and invoke casts them on each call, so
 * wiring the wrong objects for a kind fails with ClassCastException.
 */
public final class ActionHandler implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object input, Object value) {
        Unit kotlinUnit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                DialogInterface dialogInterface = (DialogInterface) input;
                String text = (String) value;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                Intrinsics.checkNotNullParameter(text, "text");
                Analytics.logEvent("wheel_preset_edit_updated");
                WheelDbEntity wheelDbEntity = (WheelDbEntity) this.first;
                WheelDbEntity updatedEntity = WheelDbEntity.copy(wheelDbEntity, text, null, 2);
                WheelPresetController wheelPresetController = (WheelPresetController) this.second;
                Job update = wheelPresetController.preferences.update(wheelDbEntity.name, updatedEntity);
                // A renamed stored default follows to the new name once wheel.db holds it, since
                // the start-up lookup reads the name there.
                StringPreference defaultPresetPref = wheelPresetController.presetRepository.defaultPresetPref;
                if (wheelDbEntity.name.equals(defaultPresetPref.getValue())) {
                    update.invokeOnCompletion(cause -> {
                        defaultPresetPref.setValue(updatedEntity.name);
                        return kotlinUnit;
                    });
                }
                ((WheelActionLambda) this.third).invoke(wheelDbEntity, updatedEntity);
                return kotlinUnit;
            default:
                Integer wheelState = (Integer) input;
                // The getClass() call works as a null check: a null Integer throws
                // NullPointerException here, before the flow is changed.
                wheelState.getClass();
                ((MutableStateFlow) this.first).setValue(value);
                ((Function3) this.second).invoke(wheelState, (MutableStateFlow) this.first, (DialogButtons) this.third);
                return kotlinUnit;
        }
    }

    public ActionHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
