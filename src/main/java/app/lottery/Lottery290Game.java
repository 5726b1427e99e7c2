package app.lottery;

import android.content.Context;
import b.CardRepository;
import d2.LotteryGame;
import f2.GameKey;
import g2.LuckCalculator;
import q5.GameDefaults;
import u7.GameRules;

/**
 * Two numbers from 1 to 90 with no extra numbers, so getTotalCount equals mainCount (2).
 */
public final class Lottery290Game implements LotteryGame {
    public static final Lottery290Game INSTANCE = new Lottery290Game();
    public static final int mainCount = 2;
    /**
     * Accepts 1–90 with an optional leading zero; 0, 00 and 91 fail. Keep these bounds in step
     * with the 1 and 90 passed to numberRange.
     */
    public static final kotlin.text.Regex pattern = new kotlin.text.Regex("^\\s*(0?[1-9]|[1-8][0-9]|90)\\s+(0?[1-9]|[1-8][0-9]|90)\\s*$");
    public static final GameKey gameKey = GameKey.LOTTERY_290;
    public static final kotlin.ranges.IntRange numberRange = new kotlin.ranges.IntRange(1, 90);

    @Override
    public String getDisplayName(Context context) {
        // "2/90" fills the shared display-name string and mirrors mainCount and the upper bound.
        String string = context.getString(2131886418, "2/90");
        return string;
    }

    @Override
    public String getId() {
        return "lottery_2_90";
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
