/*
 * Describes the 2/90 lottery, a ticket of two main numbers from 1 to 90 with no extra numbers. It
 * is one stateless shared object whose getters return constants or values from shared helpers.
 * Picking and checking are delegated: fetch and fetchOne pass this object to GameRules, and the
 * row mapper also comes from GameRules. This is unlike the bonus games, which use
 * BonusGameSupport.
 */
package app.lottery;

import android.content.Context;
import app.repository.CardRepository;
import app.game.LotteryGame;
import app.horoscope.LuckKind;
import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import app.defaults.GameDefaults;
import app.rules.GameRules;

public final class Lottery290Game implements LotteryGame {
    public static final Lottery290Game INSTANCE = new Lottery290Game();
    public static final int mainCount = 2;
    /**
     * The pattern accepts only the whole input with optional surrounding spaces. It must be
     * exactly two whitespace-separated numbers from 1 to 90, where 1 to 9 may have a leading zero,
     * so "7 90" and "07 88" match.
     */
    public static final kotlin.text.Regex pattern = new kotlin.text.Regex("^\\s*(0?[1-9]|[1-8][0-9]|90)\\s+(0?[1-9]|[1-8][0-9]|90)\\s*$");
    public static final LuckKind gameKey = LuckKind.LOTTERY_290;
    /**
     * Built inline as 1..90 inclusive rather than taken from NumberRanges like the other games.
     */
    public static final kotlin.ranges.IntRange numberRange = new kotlin.ranges.IntRange(1, 90);

    @Override
    public String title(Context context) {
        // Fills the shared lottery_format resource with the label "2/90" as its format argument.
        String string = context.getString(R.string.lottery_format, "2/90");
        return string;
    }

    @Override
    public String getName() {
        return "lottery_2_90";
    }

    @Override
    public LuckKind getKey() {
        return gameKey;
    }

    @Override
    public int getValueCount() {
        return mainCount;
    }

    @Override
    public kotlin.ranges.IntRange getValues() {
        return numberRange;
    }

    @Override
    public kotlin.text.Regex getPattern() {
        return pattern;
    }

    @Override
    public kotlin.ranges.IntRange getRange2() {
        return CardRepository.defaultSecondSet();
    }

    @Override
    public kotlin.ranges.IntRange getSpread() {
        return GameDefaults.lotterySpread();
    }

    @Override
    public kotlin.jvm.functions.Function4 getRowMapper() {
        // The row mapper comes from GameRules.selectionRule().
        return GameRules.selectionRule();
    }

    @Override
    public int getSeed() {
        return 14;
    }

    @Override
    public int getTotalCount() {
        // There are no extra numbers, so the total is the main count alone, here 2.
        return getValueCount();
    }

    @Override
    public int getListSize() {
        return 11;
    }

    @Override
    public Object fetch(Context context, LuckCalculator calculator, boolean flag, kotlin.coroutines.Continuation continuation) {
        // The arguments are forwarded as received. The Object returned may be the coroutine
        // suspension marker rather than a finished result.
        return GameRules.quickPick(this, context, calculator, flag, continuation);
    }

    @Override
    public Object fetchOne(Context context, LuckCalculator calculator, kotlin.coroutines.Continuation continuation) {
        // Checks one ticket by passing this game, the context and the calculator to
        // GameRules.validateTicket.
        return GameRules.validateTicket(this, context, calculator, continuation);
    }
}
