/*
 * Maps a number through a fixed shift: every branch returns value - sourceValue + targetValue. As
 * a result, sourceValue lands on targetValue and every other input keeps its distance from it. The
 * kind decides only how the input is unboxed. Kinds 4, 7, 9, 15 and 17 expect a Float and return a
 * Float, while the other cases and default expect an Integer and return an Integer. Passing the
 * wrong box type for a kind throws ClassCastException.
 */
package app.wheel.spin;

import com.alnevex.myluckyapp.SettingActivity;
import com.alnevex.myluckyapp.edit.EditActivity;
import com.alnevex.myluckyapp.history.HistoryActivity;
import com.alnevex.myluckyapp.info.InfoActivity;
import com.alnevex.myluckyapp.info.list.InfoListActivity;
import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.alnevex.myluckyapp.wheel.customize.WheelCustomizeActivity;

import kotlin.jvm.functions.Function1;

public final class ValueOffsetMapper implements Function1 {
    /**
     * Chooses Integer or Float handling in invoke(). Any value outside 0 to 19 uses the Integer
     * default branch.
     */
    public final int kind;
    public final int $sourceValue;
    public final int $targetValue;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int initialIndex = WheelActivity.initialIndex;
                // For example, sourceValue 10, targetValue 3 and input 15 give 15 - 10 + 3 = 8.
                // Integer arithmetic wraps silently on overflow.
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 1: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int initialIndex = WheelActivity.initialIndex;
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 2: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int initialIndex = WheelActivity.initialIndex;
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 3: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int defaultIndex = WheelCustomizeActivity.defaultIndex;
                // This is the same Integer shift as case 0, so the result depends only on the
                // input and the two fields.
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 4: {
                // In the Float kinds, the int fields are widened to float before the arithmetic.
                float value = ((Float) obj).floatValue();
                int source = this.$sourceValue;
                int defaultIndex = WheelCustomizeActivity.defaultIndex;
                // For example, input 2.5 with sourceValue 1 and targetValue 4 gives 2.5 - 1 + 4 =
                // 5.5.
                return Float.valueOf((value - source) + this.$targetValue);
            }
            case 5: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int defaultIndex = WheelCustomizeActivity.defaultIndex;
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 6: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int defaultInt = EditActivity.DEFAULT_INT;
                // Cases 6 and 7 form an Integer and Float pair that use the same formula.
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 7: {
                float value = ((Float) obj).floatValue();
                int source = this.$sourceValue;
                int defaultInt = EditActivity.DEFAULT_INT;
                return Float.valueOf((value - source) + this.$targetValue);
            }
            case 8: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int defaultInt = HistoryActivity.DEFAULT_INT;
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 9: {
                float value = ((Float) obj).floatValue();
                int source = this.$sourceValue;
                int defaultInt = HistoryActivity.DEFAULT_INT;
                // Float results keep only float precision, so int fields larger than 16777216 in
                // magnitude may not be exact once widened.
                return Float.valueOf((value - source) + this.$targetValue);
            }
            case 10: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int defaultFlag = InfoActivity.defaultFlag;
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 11: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int defaultFlag = InfoActivity.defaultFlag;
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 12: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int defaultFlag = InfoActivity.defaultFlag;
                // Cases 10 to 12 are identical, so kind alone cannot make their results differ.
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 13: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int defaultPosition = InfoListActivity.DEFAULT_POSITION;
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 14: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int defaultPosition = InfoListActivity.DEFAULT_POSITION;
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 15: {
                float value = ((Float) obj).floatValue();
                int source = this.$sourceValue;
                int defaultPosition = InfoListActivity.DEFAULT_POSITION;
                // Case 15 is the Float counterpart of cases 13 and 14.
                return Float.valueOf((value - source) + this.$targetValue);
            }
            case 16: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                // Case 16 reads no static field, and its result follows the same formula.
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 17: {
                float value = ((Float) obj).floatValue();
                int source = this.$sourceValue;
                return Float.valueOf((value - source) + this.$targetValue);
            }
            case 18: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            case 19: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int flags = SettingActivity.NO_FLAGS;
                // Case 19 and default share one body, so kind 19 behaves the same as any unlisted
                // kind.
                return Integer.valueOf((value - source) + this.$targetValue);
            }
            default: {
                int value = ((Integer) obj).intValue();
                int source = this.$sourceValue;
                int flags = SettingActivity.NO_FLAGS;
                return Integer.valueOf((value - source) + this.$targetValue);
            }
        }
    }

    /**
     * This constructor takes kind last, unlike ProviderFactory, which takes it first. Both offsets
     * stay fixed for the life of the instance.
     */
    public ValueOffsetMapper(int sourceValue, int targetValue, int kind) {
        this.kind = kind;
        this.$sourceValue = sourceValue;
        this.$targetValue = targetValue;
    }
}
