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
    public static final Z6.g pattern = new Z6.g("^\\s*(0?[1-9]|[1-8][0-9]|90)\\s+(0?[1-9]|[1-8][0-9]|90)\\s*$");
    public static final GameKey gameKey = GameKey.LOTTERY_290;
    public static final W6.c_2 numberRange = new W6.c_2(1, 90, 1);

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
    public W6.c_2 getNumberRange() {
        return numberRange;
    }

    @Override
    public Z6.g getPattern() {
        return pattern;
    }

    @Override
    public W6.c_2 getPrizeRules() {
        return CardRepository.prizeRules();
    }

    @Override
    public W6.c_2 getPrizeTable() {
        return GameDefaults.prizeTable();
    }

    @Override
    public R6.r_2 getSelectionRule() {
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
    public Object quickPick(J6.c_2 continuation, Context context, LuckCalculator calculator, boolean flag) {
        return GameRules.quickPick(this, context, calculator, flag, continuation);
    }

    @Override
    public Object validateTicket(Context context, LuckCalculator calculator, J6.c_2 continuation) {
        return GameRules.validateTicket(this, context, calculator, continuation);
    }
}
