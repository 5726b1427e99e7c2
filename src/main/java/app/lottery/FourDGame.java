/*
 * Exposes the 4D game as a LuckSection whose value count, value range, list size, seed and row
 * mapper all come from FourDigitNumberField constants rather than its own. Both fetch paths pass
 * the FourDigitNumberField instance held in helper to CardRepository. This class only connects
 * that field to the repository and supplies a fixed name, key and title.
 */
package app.lottery;

import android.content.Context;
import app.repository.CardRepository;
import app.horoscope.LuckSection;
import app.horoscope.LuckKind;
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import number.FourDigitNumberField;

public final class FourDGame implements LuckSection {
    public static final FourDGame INSTANCE = new FourDGame();
    public static final String gameId = "4d";
    public static final LuckKind gameKey = LuckKind.FOUR_D;
    /**
     * Holds the object from FourDigitNumberField.INSTANCE. fetch and fetchOne pass this object,
     * not the game, to CardRepository.
     */
    public final FourDigitNumberField helper = FourDigitNumberField.INSTANCE;

    @Override
    public kotlin.ranges.IntRange getSpread() {
        return CardRepository.defaultFirstSet();
    }

    @Override
    public String getName() {
        return gameId;
    }

    @Override
    public String title(Context context) {
        // A fixed label that ignores the context, unlike the other games, which look up a string
        // resource.
        return "4D";
    }

    @Override
    public kotlin.jvm.functions.Function4 getRowMapper() {
        return FourDigitNumberField.labelConfig;
    }

    @Override
    public Object fetch(Context context, LuckCalculator calculator, boolean flag, kotlin.coroutines.Continuation continuation) {
        Object result;
        FourDigitNumberField fourDigitNumberField = this.helper;
        // The flag and continuation are forwarded unchanged. The result may be the coroutine
        // suspension marker rather than a finished value.
        result = CardRepository.fetch(fourDigitNumberField, context, calculator, flag, continuation);
        return result;
    }

    @Override
    public int getValueCount() {
        // The count is FourDigitNumberField.hintResId as it stands, so changing that constant
        // changes this count.
        return FourDigitNumberField.hintResId;
    }

    @Override
    public LuckKind getKey() {
        return gameKey;
    }

    @Override
    public kotlin.ranges.IntRange getRange2() {
        return CardRepository.defaultSecondSet();
    }

    @Override
    public kotlin.ranges.IntRange getValues() {
        // The value range comes from FourDigitNumberField.inputType.
        return FourDigitNumberField.inputType;
    }

    @Override
    public int getSeed() {
        // The seed comes from FourDigitNumberField.maxLength.
        return FourDigitNumberField.maxLength;
    }

    @Override
    public int getListSize() {
        // The list size comes from FourDigitNumberField.layoutResId.
        return FourDigitNumberField.layoutResId;
    }

    @Override
    public Object fetchOne(Context context, LuckCalculator calculator, kotlin.coroutines.Continuation continuation) {
        FourDigitNumberField fourDigitNumberField = this.helper;
        // Single-result path, again through the helper rather than this game object.
        return CardRepository.fetchOne(fourDigitNumberField, context, calculator, continuation);
    }
}
