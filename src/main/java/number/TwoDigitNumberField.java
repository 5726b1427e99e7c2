/*
 * Describes the two-digit number section as a stateless singleton. Its getters return constants
 * set once in the static block, with the range from SectionRanges.twoDigits and a literal name and
 * title. Both fetch methods pass this instance, the context and the calculator on to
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

public final class TwoDigitNumberField implements LuckSection {
    public static final TwoDigitNumberField INSTANCE;
    public static final LuckKind key;
    /**
     * Returned by getSeed despite its name; it is twice the one-digit value of 20 and half the
     * three-digit value of 80.
     */
    public static final int maxLength = 40;
    public static final kotlin.ranges.IntRange inputType;
    public static final int layoutResId = 11;
    public static final int hintResId;
    public static final BigSmallRowMapper labelConfig;

    static {
        INSTANCE = new TwoDigitNumberField();
        key = LuckKind.TWO_DIGIT_NUMBER;
        inputType = SectionRanges.twoDigits;
        // Static fields are assigned in textual order, so inputType must be set above this line or
        // the call would get null.
        hintResId = GameRules.hintResIdFor(inputType);
        // This is the row mapper, and only the last argument, 12 here, differs between the digit
        // sections.
        labelConfig = new BigSmallRowMapper(4, null, 12);
    }

    @Override
    public kotlin.ranges.IntRange getSpread() {
        return CardRepository.defaultFirstSet();
    }

    @Override
    public String getName() {
        return "number_2";
    }

    /**
     * The context is unused, so the title is the same literal in every locale.
     */
    @Override
    public String title(final Context context) {
        return "0~99";
    }

    @Override
    public Function4 getRowMapper() {
        return TwoDigitNumberField.labelConfig;
    }

    @Override
    public Object fetch(final Context context, final LuckCalculator luckCalculator, final boolean b, final kotlin.coroutines.Continuation continuation) {
        return CardRepository.fetch(this, context, luckCalculator, b, continuation);
    }

    @Override
    public int getListSize() {
        return TwoDigitNumberField.layoutResId;
    }

    @Override
    public LuckKind getKey() {
        return TwoDigitNumberField.key;
    }

    @Override
    public kotlin.ranges.IntRange getRange2() {
        return CardRepository.defaultSecondSet();
    }

    @Override
    public kotlin.ranges.IntRange getValues() {
        return TwoDigitNumberField.inputType;
    }

    @Override
    public int getSeed() {
        return TwoDigitNumberField.maxLength;
    }

    @Override
    public int getValueCount() {
        return TwoDigitNumberField.hintResId;
    }

    @Override
    public Object fetchOne(final Context context, final LuckCalculator luckCalculator, final kotlin.coroutines.Continuation continuation) {
        return CardRepository.fetchOne(this, context, luckCalculator, continuation);
    }
}
