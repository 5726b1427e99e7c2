package number;

import kotlin.jvm.functions.Function4;
import app.drawable.GameStrings;
import android.content.Context;
import repository.CardRepository;
import section.AppDispatchers;
import section.HoroscopeSection;
import luck.LuckCalculator;
import app.bigsmall.BigSmallRowMapper;
import rules.GameRules;

/**
 * Singleton config for three-digit numbers. Its sibling fields differ only in these constants.
 */
public final class ThreeDigitNumberField implements HoroscopeSection {
    public static final ThreeDigitNumberField INSTANCE;
    public static final AppDispatchers key;
    /**
     * Twice the two-digit value of 40 and half the four-digit value of 160.
     */
    public static final int maxLength = 80;
    public static final kotlin.ranges.IntRange inputType;
    public static final int layoutResId = 11;
    public static final int hintResId;
    public static final BigSmallRowMapper labelConfig;

    static {
        INSTANCE = new ThreeDigitNumberField();
        key = AppDispatchers.THREE_DIGIT_NUMBER;
        inputType = GameStrings.threeDigitContext;
        // Reads inputType, so this line must stay after the line that assigns it.
        hintResId = GameRules.hintResIdFor(inputType);
        labelConfig = new BigSmallRowMapper(4, null, 11);
    }

    @Override
    public kotlin.ranges.IntRange getMainContext() {
        return CardRepository.mainContext();
    }

    @Override
    public String getTag() {
        return "number_3";
    }

    @Override
    public String getRangeText(final Context context) {
        // Fixed text. The context is not read, so it is the same in every locale.
        return "0~999";
    }

    @Override
    public Function4 getLabelConfig() {
        return ThreeDigitNumberField.labelConfig;
    }

    @Override
    public Object load(final kotlin.coroutines.Continuation continuation, final Context context, final LuckCalculator luckCalculator, final boolean b) {
        return CardRepository.load(this, context, luckCalculator, b, continuation);
    }

    @Override
    public int getLayoutResId() {
        return ThreeDigitNumberField.layoutResId;
    }

    @Override
    public AppDispatchers getKey() {
        return ThreeDigitNumberField.key;
    }

    /**
     * Comes from the shared repository. Only the one-digit field keeps its own fallback.
     */
    @Override
    public kotlin.ranges.IntRange getFallbackInputType() {
        return CardRepository.fallbackContext();
    }

    @Override
    public kotlin.ranges.IntRange getInputType() {
        return ThreeDigitNumberField.inputType;
    }

    @Override
    public int getMaxLength() {
        return ThreeDigitNumberField.maxLength;
    }

    @Override
    public int getHintResId() {
        return ThreeDigitNumberField.hintResId;
    }

    @Override
    public Object parse(final Context context, final LuckCalculator luckCalculator, final kotlin.coroutines.Continuation continuation) {
        return CardRepository.parse(this, context, luckCalculator, continuation);
    }
}
