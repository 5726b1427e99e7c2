package number;

import kotlin.jvm.functions.Function4;
import app.drawable.GameStrings;
import android.content.Context;
import repository.CardRepository;
import section.AppDispatchers;
import section.HoroscopeSection;
import luck.DispatcherDefaults;
import luck.LuckCalculator;
import app.bigsmall.BigSmallRowMapper;
import rules.GameRules;

/**
 * Singleton config for one-digit numbers. It is the only field with its own layout and fallback
 * input type.
 */
public final class OneDigitNumberField implements HoroscopeSection {
    public static final OneDigitNumberField INSTANCE;
    public static final AppDispatchers key;
    /**
     * The smallest length. Each extra digit in the sibling fields doubles it, reaching 1280 for
     * seven.
     */
    public static final int maxLength = 20;
    public static final kotlin.ranges.IntRange inputType;
    /**
     * The other digit fields all use 11.
     */
    public static final int layoutResId = 10;
    public static final kotlin.ranges.IntRange fallbackInputType;
    public static final int hintResId;
    public static final BigSmallRowMapper labelConfig;

    static {
        INSTANCE = new OneDigitNumberField();
        key = AppDispatchers.ONE_DIGIT_NUMBER;
        inputType = GameStrings.oneDigitContext;
        fallbackInputType = DispatcherDefaults.defaultContext;
        // Reads inputType, so this line must stay after the line that assigns it.
        hintResId = GameRules.hintResIdFor(inputType);
        labelConfig = new BigSmallRowMapper(4, null, 8);
    }

    @Override
    public kotlin.ranges.IntRange getMainContext() {
        return CardRepository.mainContext();
    }

    @Override
    public String getTag() {
        return "number_1";
    }

    @Override
    public String getRangeText(final Context context) {
        // Fixed text. The context is not read, so it is the same in every locale.
        return "0~9";
    }

    @Override
    public Function4 getLabelConfig() {
        return OneDigitNumberField.labelConfig;
    }

    @Override
    public Object load(final kotlin.coroutines.Continuation continuation, final Context context, final LuckCalculator luckCalculator, final boolean b) {
        return CardRepository.load(this, context, luckCalculator, b, continuation);
    }

    @Override
    public int getLayoutResId() {
        return OneDigitNumberField.layoutResId;
    }

    @Override
    public AppDispatchers getKey() {
        return OneDigitNumberField.key;
    }

    /**
     * Returns its own default instead of the shared repository fallback used by the other fields.
     */
    @Override
    public kotlin.ranges.IntRange getFallbackInputType() {
        return OneDigitNumberField.fallbackInputType;
    }

    @Override
    public kotlin.ranges.IntRange getInputType() {
        return OneDigitNumberField.inputType;
    }

    @Override
    public int getMaxLength() {
        return OneDigitNumberField.maxLength;
    }

    @Override
    public int getHintResId() {
        return OneDigitNumberField.hintResId;
    }

    @Override
    public Object parse(final Context context, final LuckCalculator luckCalculator, final kotlin.coroutines.Continuation continuation) {
        return CardRepository.parse(this, context, luckCalculator, continuation);
    }
}
