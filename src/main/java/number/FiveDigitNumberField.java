/*
 * Describes the five-digit number section as a stateless singleton. Its getters return constants
 * set once in the static block, with the range from SectionRanges.fiveDigits and a literal name
 * and title. Both fetch methods pass this instance, the context and the calculator on to
 * CardRepository.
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

public final class FiveDigitNumberField implements LuckSection {
    public static final FiveDigitNumberField INSTANCE;
    public static final LuckKind key;
    /**
     * Whatever the name says, this is what getSeed returns; across the digit sections it doubles
     * per digit, from 20 for one digit to 1280 for seven.
     */
    public static final int maxLength = 320;
    public static final kotlin.ranges.IntRange inputType;
    public static final int layoutResId = 11;
    public static final int hintResId;
    public static final BigSmallRowMapper labelConfig;

    static {
        INSTANCE = new FiveDigitNumberField();
        key = LuckKind.FIVE_DIGIT_NUMBER;
        inputType = SectionRanges.fiveDigits;
        // Static fields are assigned in textual order, so inputType must be set above this line or
        // the call would get null.
        hintResId = GameRules.hintResIdFor(inputType);
        // This is the row mapper, and only the last argument, 6 here, differs between the digit
        // sections.
        labelConfig = new BigSmallRowMapper(4, null, 6);
    }

    @Override
    public kotlin.ranges.IntRange getSpread() {
        return CardRepository.defaultFirstSet();
    }

    @Override
    public String getName() {
        return "number_5";
    }

    /**
     * The context is unused, so the title is the same literal in every locale.
     */
    @Override
    public String title(final Context context) {
        return "0~99999";
    }

    @Override
    public Function4 getRowMapper() {
        return FiveDigitNumberField.labelConfig;
    }

    @Override
    public Object fetch(final Context context, final LuckCalculator luckCalculator, final boolean b, final kotlin.coroutines.Continuation continuation) {
        return CardRepository.fetch(this, context, luckCalculator, b, continuation);
    }

    @Override
    public int getListSize() {
        return FiveDigitNumberField.layoutResId;
    }

    @Override
    public LuckKind getKey() {
        return FiveDigitNumberField.key;
    }

    @Override
    public kotlin.ranges.IntRange getRange2() {
        return CardRepository.defaultSecondSet();
    }

    @Override
    public kotlin.ranges.IntRange getValues() {
        return FiveDigitNumberField.inputType;
    }

    @Override
    public int getSeed() {
        return FiveDigitNumberField.maxLength;
    }

    @Override
    public int getValueCount() {
        return FiveDigitNumberField.hintResId;
    }

    @Override
    public Object fetchOne(final Context context, final LuckCalculator luckCalculator, final kotlin.coroutines.Continuation continuation) {
        return CardRepository.fetchOne(this, context, luckCalculator, continuation);
    }
}
