/*
 * Describes the one-digit number section as a stateless singleton. Its getters return constants
 * set once in the static block, with the range from SectionRanges.oneDigits. Unlike the other
 * digit sections, getRange2 returns LuckCalculator.DEFAULT and getListSize returns 10. Both fetch
 * methods pass this instance on to CardRepository.
 */
package number;

import kotlin.jvm.functions.Function4;
import app.drawable.SectionRanges;
import android.content.Context;
import app.repository.CardRepository;
import app.horoscope.LuckKind;
import app.horoscope.LuckSection;
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import app.bigsmall.BigSmallRowMapper;
import app.rules.GameRules;

public final class OneDigitNumberField implements LuckSection {
    public static final OneDigitNumberField INSTANCE;
    public static final LuckKind key;
    /**
     * Returned by getSeed despite its name; 20 is the smallest value, and each longer digit
     * section doubles it, up to 1280.
     */
    public static final int maxLength = 20;
    public static final kotlin.ranges.IntRange inputType;
    /**
     * Returned by getListSize; every multi-digit section uses 11 instead.
     */
    public static final int layoutResId = 10;
    public static final kotlin.ranges.IntRange fallbackInputType;
    public static final int hintResId;
    public static final BigSmallRowMapper labelConfig;

    static {
        INSTANCE = new OneDigitNumberField();
        key = LuckKind.ONE_DIGIT_NUMBER;
        inputType = SectionRanges.oneDigits;
        // Serves getRange2 in place of CardRepository.defaultSecondSet, which every other digit
        // section uses.
        fallbackInputType = LuckCalculator.DEFAULT;
        // Static fields are assigned in textual order, so inputType must be set above this line or
        // the call would get null.
        hintResId = GameRules.hintResIdFor(inputType);
        labelConfig = new BigSmallRowMapper(4, null, 8);
    }

    @Override
    public kotlin.ranges.IntRange getSpread() {
        return CardRepository.defaultFirstSet();
    }

    @Override
    public String getName() {
        return "number_1";
    }

    /**
     * The context is unused, so the title is the same literal in every locale.
     */
    @Override
    public String title(final Context context) {
        return "0~9";
    }

    @Override
    public Function4 getRowMapper() {
        return OneDigitNumberField.labelConfig;
    }

    @Override
    public Object fetch(final Context context, final LuckCalculator luckCalculator, final boolean b, final kotlin.coroutines.Continuation continuation) {
        return CardRepository.fetch(this, context, luckCalculator, b, continuation);
    }

    @Override
    public int getListSize() {
        return OneDigitNumberField.layoutResId;
    }

    @Override
    public LuckKind getKey() {
        return OneDigitNumberField.key;
    }

    @Override
    public kotlin.ranges.IntRange getRange2() {
        return OneDigitNumberField.fallbackInputType;
    }

    @Override
    public kotlin.ranges.IntRange getValues() {
        return OneDigitNumberField.inputType;
    }

    @Override
    public int getSeed() {
        return OneDigitNumberField.maxLength;
    }

    @Override
    public int getValueCount() {
        return OneDigitNumberField.hintResId;
    }

    @Override
    public Object fetchOne(final Context context, final LuckCalculator luckCalculator, final kotlin.coroutines.Continuation continuation) {
        return CardRepository.fetchOne(this, context, luckCalculator, continuation);
    }
}
