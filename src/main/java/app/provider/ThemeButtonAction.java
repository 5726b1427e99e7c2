/*
 * Handles a click on one of three theme buttons: kind 0 picks NightTheme, 1 picks DayTheme, and
 * any other value picks LargeOption, which is logged as the system choice. Each branch logs an
 * event, writes the value into the Theme's state holder, then passes that same value to
 * SettingActivity.updateThemeButtons along with the night, day and system buttons. One instance is
 * built per button, and all instances share the same Theme and button trio.
 */
package app.provider;

import com.alnevex.myluckyapp.analytics.Analytics;
import com.alnevex.myluckyapp.SettingActivity;
import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.theme.DayTheme;
import app.theme.LargeOption;
import app.theme.NightTheme;
import com.alnevex.myluckyapp.components.theme.Theme;

public final class ThemeButtonAction implements Function1 {
    public final int kind;
    public final MaterialButton dayButton;
    public final MaterialButton nightButton;
    public final Theme themeSetting;
    public final MaterialButton systemButton;

    /**
     * Buttons arrive in the order night, day, system, and are stored and forwarded to
     * updateThemeButtons in that same order.
     */
    public ThemeButtonAction(Theme remoteConfigUpdater, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, int i) {
        this.kind = i;
        this.themeSetting = remoteConfigUpdater;
        this.nightButton = materialButton;
        this.dayButton = materialButton2;
        this.systemButton = materialButton3;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Theme remoteConfigUpdater = this.themeSetting;
        MaterialButton materialButton = this.nightButton;
        MaterialButton materialButton2 = this.dayButton;
        MaterialButton materialButton3 = this.systemButton;
        switch (this.kind) {
            case 0:
                // The clicked button is only cast, so it must be a MaterialButton or null or the
                // cast throws ClassCastException.
                MaterialButton materialButton4 = (MaterialButton) obj;
                int i = SettingActivity.NO_FLAGS;
                Analytics.logEvent("setting_theme_night");
                NightTheme obj2 = NightTheme.INSTANCE;
                // The store is written before the buttons are restyled from that value.
                remoteConfigUpdater.getThemeState().setValue(obj2);
                SettingActivity.updateThemeButtons(materialButton, materialButton2, materialButton3, obj2);
                return unit;
            case 1:
                MaterialButton materialButton5 = (MaterialButton) obj;
                int i2 = SettingActivity.NO_FLAGS;
                Analytics.logEvent("setting_theme_day");
                DayTheme obj3 = DayTheme.INSTANCE;
                remoteConfigUpdater.getThemeState().setValue(obj3);
                SettingActivity.updateThemeButtons(materialButton, materialButton2, materialButton3, obj3);
                return unit;
            default:
                MaterialButton materialButton6 = (MaterialButton) obj;
                int i3 = SettingActivity.NO_FLAGS;
                Analytics.logEvent("setting_theme_system");
                // The system choice is represented by the LargeOption singleton, which is both
                // stored and passed on for restyling.
                LargeOption obj4 = LargeOption.INSTANCE;
                remoteConfigUpdater.getThemeState().setValue(obj4);
                SettingActivity.updateThemeButtons(materialButton, materialButton2, materialButton3, obj4);
                return unit;
        }
    }
}
