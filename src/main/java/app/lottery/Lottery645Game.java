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
 * Six numbers from 1 to 45 with no extras, so getTotalCount is just mainCount (6).
 */
public final class Lottery645Game implements LotteryGame {
    public static final Lottery645Game INSTANCE = new Lottery645Game();
    public static final int mainCount = 6;
    /**
     * Each of the six whitespace-separated fields takes 1–45 with an optional leading zero; 0 or
     * 46 fails. Repeated numbers still match.
     */
    public static final Z6.g pattern = new Z6.g("^\\s*(0?[1-9]|[1-3][0-9]|4[0-5])\\s+(0?[1-9]|[1-3][0-9]|4[0-5])\\s+(0?[1-9]|[1-3][0-9]|4[0-5])\\s+(0?[1-9]|[1-3][0-9]|4[0-5])\\s+(0?[1-9]|[1-3][0-9]|4[0-5])\\s+(0?[1-9]|[1-3][0-9]|4[0-5])\\s*$");
    public static final GameKey gameKey = GameKey.LOTTERY_645;
    public static final W6.c_2 numberRange = NumberRanges.LOTTERY_6_45;

    @Override
    public String getDisplayName(Context context) {
        // "6/45" fills the display-name string shared by the plain-number games. It must track
        // mainCount and the pattern's top value.
        String string = context.getString(2131886418, "6/45");
        return string;
    }

    @Override
    public String getId() {
        return "lottery_6_45";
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
