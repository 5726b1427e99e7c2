package app.lottery;

import android.content.Context;
import b.CardRepository;
import f2.Game;
import f2.GameKey;
import g2.LuckCalculator;
import number.FourDigitNumberField;

/**
 * Every count, range and rule here comes from FourDigitNumberField. To change the game, edit that
 * class rather than this one.
 */
public final class FourDGame implements Game {
    public static final FourDGame INSTANCE = new FourDGame();
    public static final String gameId = "4d";
    public static final GameKey gameKey = GameKey.FOUR_D;
    public final FourDigitNumberField helper = FourDigitNumberField.INSTANCE;

    @Override
    public kotlin.ranges.IntRange getPrizeTable() {
        return CardRepository.digitPrizeTable();
    }

    @Override
    public String getId() {
        return gameId;
    }

    @Override
    public String getDisplayName(Context context) {
        // Fixed text that ignores the context, so it reads the same in every locale.
        return "4D";
    }

    @Override
    public kotlin.jvm.functions.Function4 getSelectionRule() {
        return FourDigitNumberField.selectionRule;
    }

    @Override
    public Object quickPick(kotlin.coroutines.Continuation continuation, Context context, LuckCalculator calculator, boolean flag) {
        Object result;
        FourDigitNumberField fourDigitNumberField = this.helper;
        // The helper, not this game, is passed to CardRepository. The other games pass themselves.
        result = CardRepository.quickPick(fourDigitNumberField, context, calculator, flag, continuation);
        return result;
    }

    @Override
    public int getMainCount() {
        return FourDigitNumberField.mainCount;
    }

    @Override
    public GameKey getKey() {
        return gameKey;
    }

    @Override
    public kotlin.ranges.IntRange getPrizeRules() {
        return CardRepository.prizeRules();
    }

    @Override
    public kotlin.ranges.IntRange getNumberRange() {
        return FourDigitNumberField.numberRange;
    }

    @Override
    public int getSortOrder() {
        return FourDigitNumberField.sortOrder;
    }

    @Override
    public int getIconIndex() {
        return FourDigitNumberField.iconIndex;
    }

    @Override
    public Object validateTicket(Context context, LuckCalculator calculator, kotlin.coroutines.Continuation continuation) {
        FourDigitNumberField fourDigitNumberField = this.helper;
        return CardRepository.validateTicket(fourDigitNumberField, context, calculator, continuation);
    }
}
