/*
 * Describes the 5/59 lottery: five main numbers from numberRange and no extra numbers. It is one
 * stateless shared object whose getters return constants or values from shared helpers. Picking
 * and ticket checking both happen in GameRules, which fetch and fetchOne call with this object and
 * the caller's context and calculator.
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

public final class Lottery595Game implements LotteryGame {
    public static final Lottery595Game INSTANCE = new Lottery595Game();
    public static final int mainCount = 5;
    /**
     * The pattern accepts only the whole input with optional surrounding spaces. It must be five
     * whitespace-separated numbers from 1 to 59, where 1 to 9 may have a leading zero. For
     * example, "4 06 33 58 59" matches, while "4 06 33 58 60" fails on the last number.
     */
    public static final kotlin.text.Regex pattern = new kotlin.text.Regex("^\\s*(0?[1-9]|[1-4][0-9]|5[0-9])\\s+(0?[1-9]|[1-4][0-9]|5[0-9])\\s+(0?[1-9]|[1-4][0-9]|5[0-9])\\s+(0?[1-9]|[1-4][0-9]|5[0-9])\\s+(0?[1-9]|[1-4][0-9]|5[0-9])\\s*$");
    public static final LuckKind gameKey = LuckKind.LOTTERY_595;
    public static final kotlin.ranges.IntRange numberRange = NumberRanges.LOTTERY_5_59;

    @Override
    public String title(Context context) {
        // Formats the shared lottery_format resource with "5/59" as its argument.
        String string = context.getString(R.string.lottery_format, "5/59");
        return string;
    }

    @Override
    public String getName() {
        return "lottery_5_59";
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
        // No extras are drawn, so the total is the main count, 5.
        return getValueCount();
    }

    @Override
    public int getListSize() {
        return 11;
    }

    @Override
    public Object fetch(Context context, LuckCalculator calculator, boolean flag, kotlin.coroutines.Continuation continuation) {
        // Forwards the arguments unchanged. The returned Object may be the coroutine suspension
        // marker instead of a result.
        return GameRules.quickPick(this, context, calculator, flag, continuation);
    }

    @Override
    public Object fetchOne(Context context, LuckCalculator calculator, kotlin.coroutines.Continuation continuation) {
        // Checks one ticket through GameRules.validateTicket, which receives this game object.
        return GameRules.validateTicket(this, context, calculator, continuation);
    }
}
