/*
 * Describes the 5/31 lottery: five main numbers from numberRange and no extra numbers. The single
 * shared instance carries no state, and every getter returns a constant or a value from a shared
 * helper. Quick picks and ticket checks are not done here; fetch and fetchOne pass this object
 * with the caller's context and calculator to GameRules.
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
import app.drawable.NumberRanges;

public final class Lottery531Game implements LotteryGame {
    public static final Lottery531Game INSTANCE = new Lottery531Game();
    public static final int mainCount = 5;
    /**
     * The pattern accepts only the whole input with optional surrounding spaces. It must be five
     * whitespace-separated numbers from 1 to 31, where 1 to 9 may have a leading zero. For
     * example, "1 05 12 30 31" matches, while "1 5 12 30 32" fails on the last number.
     */
    public static final kotlin.text.Regex pattern = new kotlin.text.Regex("^\\s*(0?[1-9]|[1-2][0-9]|3[0-1])\\s+(0?[1-9]|[1-2][0-9]|3[0-1])\\s+(0?[1-9]|[1-2][0-9]|3[0-1])\\s+(0?[1-9]|[1-2][0-9]|3[0-1])\\s+(0?[1-9]|[1-2][0-9]|3[0-1])\\s*$");
    public static final LuckKind gameKey = LuckKind.LOTTERY_531;
    public static final kotlin.ranges.IntRange numberRange = NumberRanges.LOTTERY_5_31;

    @Override
    public String title(Context context) {
        // Formats the shared lottery_format resource with "5/31" as its argument, so the title
        // text comes from resources.
        String string = context.getString(R.string.lottery_format, "5/31");
        return string;
    }

    @Override
    public String getName() {
        return "lottery_5_31";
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
        // With no extra numbers the total equals the main count, here 5.
        return getValueCount();
    }

    @Override
    public int getListSize() {
        return 11;
    }

    @Override
    public Object fetch(Context context, LuckCalculator calculator, boolean flag, kotlin.coroutines.Continuation continuation) {
        // Forwards the flag and continuation unchanged. As with any Continuation-taking call, the
        // result may be the suspension marker.
        return GameRules.quickPick(this, context, calculator, flag, continuation);
    }

    @Override
    public Object fetchOne(Context context, LuckCalculator calculator, kotlin.coroutines.Continuation continuation) {
        // Checks one ticket through GameRules.validateTicket with this game object.
        return GameRules.validateTicket(this, context, calculator, continuation);
    }
}
