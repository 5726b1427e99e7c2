package app.lottery;

import android.content.Context;
import b.CardRepository;
import d2.LotteryGame;
import f2.GameKey;
import g2.LuckCalculator;
import q5.GameDefaults;
import u7.GameRules;
import app.drawable.NumberRanges;

/**
 * Five numbers from 1 to 31 with no extras, so getTotalCount is just mainCount (5).
 */
public final class Lottery531Game implements LotteryGame {
    public static final Lottery531Game INSTANCE = new Lottery531Game();
    public static final int mainCount = 5;
    /**
     * Each of the five whitespace-separated fields takes 1–31 with an optional leading zero; 0 or
     * 32 fails. Repeated numbers still match.
     */
    public static final kotlin.text.Regex pattern = new kotlin.text.Regex("^\\s*(0?[1-9]|[1-2][0-9]|3[0-1])\\s+(0?[1-9]|[1-2][0-9]|3[0-1])\\s+(0?[1-9]|[1-2][0-9]|3[0-1])\\s+(0?[1-9]|[1-2][0-9]|3[0-1])\\s+(0?[1-9]|[1-2][0-9]|3[0-1])\\s*$");
    public static final GameKey gameKey = GameKey.LOTTERY_531;
    public static final kotlin.ranges.IntRange numberRange = NumberRanges.LOTTERY_5_31;

    @Override
    public String getDisplayName(Context context) {
        // "5/31" fills the display-name string shared by the plain-number games. It must track
        // mainCount and the pattern's top value.
        String string = context.getString(2131886418, "5/31");
        return string;
    }

    @Override
    public String getId() {
        return "lottery_5_31";
    }

    @Override
    public GameKey getKey() {
        return gameKey;
    }

    @Override
    public int getMainCount() {
        return mainCount;
    }

    @Override
    public kotlin.ranges.IntRange getNumberRange() {
        return numberRange;
    }

    @Override
    public kotlin.text.Regex getPattern() {
        return pattern;
    }

    @Override
    public kotlin.ranges.IntRange getPrizeRules() {
        return CardRepository.prizeRules();
    }

    @Override
    public kotlin.ranges.IntRange getPrizeTable() {
        return GameDefaults.prizeTable();
    }

    @Override
    public kotlin.jvm.functions.Function4 getSelectionRule() {
        return GameRules.selectionRule();
    }

    @Override
    public int getSortOrder() {
        return 14;
    }

    @Override
    public int getTotalCount() {
        return getMainCount();
    }

    @Override
    public int getIconIndex() {
        return 11;
    }

    @Override
    public Object quickPick(kotlin.coroutines.Continuation continuation, Context context, LuckCalculator calculator, boolean flag) {
        return GameRules.quickPick(this, context, calculator, flag, continuation);
    }

    @Override
    public Object validateTicket(Context context, LuckCalculator calculator, kotlin.coroutines.Continuation continuation) {
        return GameRules.validateTicket(this, context, calculator, continuation);
    }
}
