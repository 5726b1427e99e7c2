package app.provider;

import collections.CollectionExtensions;
import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.SettingActivity;
import functions.GameOptions;
import ranges.LongInterval;

import android.widget.Button;

public final class TimeRangeLabelFunction implements GameOptions {
    public final SettingActivity activity;
    public final LongInterval range;

    public TimeRangeLabelFunction(LongInterval longInterval, SettingActivity settingActivity) {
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
        LongInterval longInterval = this.range;
        String str = null;
        // Both bounds are inclusive. With range 5..60, values 5 and 60 enable the button, while 4
        // and 61 disable it. A null button is skipped.
        if (longValue > longInterval.last || longInterval.first > longValue) {
            if (button != null) {
                button.setEnabled(false);
            }
            long longValue2 = ((Number) CollectionExtensions.firstOf(longInterval)).longValue();
            SettingActivity settingActivity = this.activity;
            // Values below `first` get the min message quoting `first`; values above `last` get
            // the max message quoting `last`. Returns null when the value is in range.
            if (longValue < longValue2) {
                str = settingActivity.getString(R.string.min_time_alert_message, new Object[]{CollectionExtensions.firstOf(longInterval)});
            } else {
                str = settingActivity.getString(R.string.max_time_alert_message, new Object[]{CollectionExtensions.lastOf(longInterval)});
            }
        } else if (button != null) {
            button.setEnabled(true);
        }
        return str;
    }
}
