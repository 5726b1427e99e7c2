/*
 * Flips a CustomSwitch when its row is clicked. All three kinds run the same code: they read the
 * checked state from the inner switch view and set the opposite value on the CustomSwitch, so a
 * checked switch becomes unchecked and the reverse.
 */
package app.provider;

import com.alnevex.myluckyapp.SettingActivity;
import com.alnevex.myluckyapp.view.CustomSwitch;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

public final class SwitchToggleAction implements Function1 {
    /**
     * Only distinguishes instances; invoke does the same thing for every value.
     */
    public final int kind;
    public final CustomSwitch toggle;

    public SwitchToggleAction(CustomSwitch customSwitch, int i) {
        this.kind = i;
        this.toggle = customSwitch;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CustomSwitch customSwitch = this.toggle;
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                int i = SettingActivity.NO_FLAGS;
                // The current state is read from getSwitchView, not from the CustomSwitch itself,
                // before the inverted value is set.
                customSwitch.setChecked(!customSwitch.getSwitchView().isChecked());
                return unit;
            case 1:
                View view2 = (View) obj;
                int i2 = SettingActivity.NO_FLAGS;
                customSwitch.setChecked(!customSwitch.getSwitchView().isChecked());
                return unit;
            default:
                View view3 = (View) obj;
                int i3 = SettingActivity.NO_FLAGS;
                customSwitch.setChecked(!customSwitch.getSwitchView().isChecked());
                return unit;
        }
    }
}
