/*
 * Checks a lower and an upper number, enables or disables the first button, and returns a pair of
 * error texts for the two fields. When both values are present and low is below high, a distance
 * above minGap disables the button and sets range_is_not_valid; a smaller distance enables the
 * button with no error. Low at or above high gives numeric_limit_error. A missing value only
 * disables the button.
 */
package app.wheel;

import android.view.View;
import android.widget.Button;

import app.wheel.holder.WheelHolder;
import kotlin.jvm.functions.Function6;
import kotlin.Pair;

import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.wheel.WheelActivity;

public final class RangeLabelFunction implements Function6 {
    public final int minGap;
    public final WheelHolder host;

    public RangeLabelFunction(int minGap, WheelHolder host) {
        this.minGap = minGap;
        this.host = host;
    }

    // Returns the error texts for the lower and upper field; mode decides which of the two gets the text.
    public final Pair invoke(Object which, Object o, Object o1, Object o2, Object o3, Object o4) {
        int mode = (Integer) which;
        Long low = (Long) o;
        Long high = (Long) o1;
        View minButton = (Button) o2;
        Button maxButton = (Button) o3;
        Button resetButton = (Button) o4;
        String nullText = null;
        Pair pair;
        if (high != null && low != null) {
            long longValue = low;
            long longValue1 = high;
            WheelHolder holder = host;
            if (longValue < longValue1) {
                long abs = Math.abs(low.longValue() - high.longValue());
                long gap = minGap;
                // Example with minGap 10: low 5 and high 30 are 25 apart, so the button is
                // disabled and the text is formatted with 15, which is low plus the gap. With high
                // 12 instead, the distance is 7 and the button is enabled.
                if (abs > gap) {
                    minButton.setEnabled(false);
                    String s1 = mode == 0
                            ? holder.activity.getString(R.string.range_is_not_valid, Long.valueOf(low.longValue() + gap)) : null;
                    String s2 = mode != 0
                            ? holder.activity.getString(R.string.range_is_not_valid, Long.valueOf(low.longValue() + gap)) : nullText;
                    pair = new Pair(s1, s2);
                } else {
                    minButton.setEnabled(true);
                    pair = new Pair(null, null);
                }
            } else {
                minButton.setEnabled(false);
                // Mode 0 puts the text in the first slot of the pair; any other mode puts it in
                // the second.
                String s1 = mode == 0 ? holder.activity.getString(R.string.numeric_limit_error) : null;
                String s2 = mode != 0 ? holder.activity.getString(R.string.numeric_limit_error) : nullText;
                pair = new Pair(s1, s2);
            }
        } else {
            minButton.setEnabled(false);
            pair = new Pair(null, null);
        }
        return pair;
    }
}
