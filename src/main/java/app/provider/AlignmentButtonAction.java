/*
 * Handles a click on one of three alignment buttons, chosen by `kind`: 0 selects the auto
 * alignment, 1 radial, and any other value straight. Each branch logs its own analytics event,
 * stores the chosen singleton in the shared WheelConfig, then passes that same value to
 * SettingActivity.updateAlignmentButtons along with all three buttons, so their styling follows
 * the stored choice. One instance is built per button, and all instances share the same config and
 * button trio.
 */
package app.provider;

import com.alnevex.myluckyapp.wheel.config.WheelConfig;
import com.alnevex.myluckyapp.wheel.config.AutoAlignment;
import com.alnevex.myluckyapp.wheel.config.RadialAlignment;
import com.alnevex.myluckyapp.wheel.config.StraightAlignment;
import com.alnevex.myluckyapp.analytics.Analytics;
import com.alnevex.myluckyapp.SettingActivity;
import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignmentButtonAction implements Function1 {
    /**
     * Selects the branch in invoke; only 0 and 1 are matched, so 2, 7 or -1 all mean straight.
     */
    public final int kind;
    public final WheelConfig alignmentSetting;
    public final MaterialButton autoButton;
    public final MaterialButton radialButton;
    public final MaterialButton straightButton;

    /**
     * Buttons arrive in the order auto, radial, straight, and are passed to
     * `updateAlignmentButtons` in that same order.
     */
    public AlignmentButtonAction(WheelConfig alignmentSetting2, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, int i) {
        this.kind = i;
        this.alignmentSetting = alignmentSetting2;
        this.autoButton = materialButton;
        this.radialButton = materialButton2;
        this.straightButton = materialButton3;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        WheelConfig alignmentSetting2 = this.alignmentSetting;
        MaterialButton materialButton = this.autoButton;
        MaterialButton materialButton2 = this.radialButton;
        MaterialButton materialButton3 = this.straightButton;
        // Within each branch the order is log, store, restyle, and the restyle call receives the
        // exact singleton just stored.
        switch (this.kind) {
            case 0:
                // The argument is the clicked button; it is only cast, and the branch acts on the
                // stored fields, so it must be a MaterialButton or null or the cast throws
                // ClassCastException.
                MaterialButton materialButton4 = (MaterialButton) obj;
                int i = SettingActivity.NO_FLAGS;
                Analytics.logEvent("setting_alignment_auto");
                AutoAlignment obj2 = AutoAlignment.INSTANCE;
                alignmentSetting2.setAlignment(obj2);
                SettingActivity.updateAlignmentButtons(materialButton, materialButton2, materialButton3, obj2);
                return unit;
            case 1:
                MaterialButton materialButton5 = (MaterialButton) obj;
                int i2 = SettingActivity.NO_FLAGS;
                Analytics.logEvent("setting_alignment_radial");
                RadialAlignment obj3 = RadialAlignment.INSTANCE;
                alignmentSetting2.setAlignment(obj3);
                SettingActivity.updateAlignmentButtons(materialButton, materialButton2, materialButton3, obj3);
                return unit;
            default:
                MaterialButton materialButton6 = (MaterialButton) obj;
                int i3 = SettingActivity.NO_FLAGS;
                Analytics.logEvent("setting_alignment_straight");
                StraightAlignment obj4 = StraightAlignment.INSTANCE;
                alignmentSetting2.setAlignment(obj4);
                SettingActivity.updateAlignmentButtons(materialButton, materialButton2, materialButton3, obj4);
                return unit;
        }
    }
}
