/*
 * Checks a time value against an inclusive LongRange for a time dialog: it enables or disables a
 * button to match and returns the alert text, or null when the value is in range. SettingActivity
 * supplies the string resources.
 */
package app.provider;

import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.SettingActivity;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.LongRange;

import android.widget.Button;

public final class TimeRangeLabelFunction implements Function4 {
    public final SettingActivity activity;
    public final LongRange range;

    public TimeRangeLabelFunction(LongRange longInterval, SettingActivity settingActivity) {
        this.range = longInterval;
        this.activity = settingActivity;
    }

    /** Enables the button while the value lies in the range; otherwise disables it and returns the alert text. */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        long longValue = (Long) obj;
        Button button = (Button) obj2;
        Button button2 = (Button) obj3;
        Button button3 = (Button) obj4;
        int i = SettingActivity.NO_FLAGS;
        LongRange longInterval = this.range;
        String str = null;
        // Out of range means above `last` or below `first`; for 10..20, the values 9 and 21 fail,
        // while 10 and 20 pass and return null.
        if (longValue > longInterval.getLast() || longInterval.getFirst() > longValue) {
            // A null button is skipped, so the alert text is still produced and returned.
            if (button != null) {
                button.setEnabled(false);
            }
            long longValue2 = ((Number) longInterval.getStart()).longValue();
            SettingActivity settingActivity = this.activity;
            // A value below the start gives the min message with the start filled in (5 against
            // 10..20 names 10); otherwise the value is above the end, and the max message names
            // 20.
            if (longValue < longValue2) {
                str = settingActivity.getString(R.string.min_time_alert_message, new Object[]{longInterval.getStart()});
            } else {
                str = settingActivity.getString(R.string.max_time_alert_message, new Object[]{longInterval.getEndInclusive()});
            }
        } else if (button != null) {
            button.setEnabled(true);
        }
        return str;
    }
}
