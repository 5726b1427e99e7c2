/*
 * Describes the EuroMillions draw to the bonus-lottery code as one stateless shared object. A
 * ticket is five main numbers plus two extra numbers, taken from numberRange and extraRange. The
 * values that identify and order this game are fixed constants: its name, key and the sortOrder
 * returned by getSeed. Generation and ticket checking are delegated: fetch and fetchOne hand this
 * object to BonusGameSupport, the same helper that ElGordoGame uses.
 */
package app.lottery;

import app.ui.ActionFunction;
import android.content.Context;
import app.repository.CardRepository;
import app.game.BonusLotteryGame;
import bonus.BonusOptions;
import app.horoscope.LuckKind;
import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import app.rules.BonusGameSupport;
import app.defaults.GameDefaults;
import app.drawable.NumberRanges;

public final class EuroMillionsGame implements BonusLotteryGame {
    /**
     * The single shared instance. There are no instance fields, so it carries no per-caller state.
     */
    public static final EuroMillionsGame INSTANCE = new EuroMillionsGame();
    /**
     * Two extra numbers, compared with one in ElGordoGame. This count feeds getExtraCount and
     * getTotalCount.
     */
    public static final int extraCount = 2;
    public static final int mainCount = 5;
    // Five main numbers followed by two extra numbers in parentheses
    public static final kotlin.text.Regex pattern = new kotlin.text.Regex("^\\s*(0?[1-9]|[1-4][0-9]|50)\\s+(0?[1-9]|[1-4][0-9]|50)\\s+(0?[1-9]|[1-4][0-9]|50)\\s+(0?[1-9]|[1-4][0-9]|50)\\s+(0?[1-9]|[1-4][0-9]|50)\\s+\\(\\s*(0?[1-9]|1[0-2])\\s+(0?[1-9]|1[0-2])\\s*\\)\\s*$");
    /**
     * Exposed only through getSeed, which returns 20 where most games here return 14.
     */
    public static final int sortOrder = 20;
    public static final LuckKind gameKey = LuckKind.EURO_MILLIONS;
    public static final kotlin.ranges.IntRange numberRange = NumberRanges.EURO_MILLIONS_MAIN;
    public static final kotlin.ranges.IntRange extraRange = NumberRanges.EURO_MILLIONS_EXTRA;
    /**
     * A single static formatter shared by all callers of getTicketFormatter.
     */
    public static final kotlin.jvm.functions.Function2 ticketLayout = new ActionFunction(5);

    @Override
    public String title(Context context) {
        return context.getString(R.string.lottery_euromillions);
    }

    @Override
    public String getName() {
        return "euro_millions";
    }

    @Override
    public int getExtraCount() {
        return extraCount;
    }

    @Override
    public kotlin.ranges.IntRange getExtraRange() {
        return extraRange;
    }

    @Override
    public int getListSize() {
        return 11;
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
        // The pattern accepts only the whole input, with optional surrounding spaces. It must be
        // five whitespace-separated numbers from 1 to 50 followed by two numbers from 1 to 12
        // inside parentheses, and 1 to 9 may carry a leading zero. For example, "4 19 23 41 50 (2
        // 12)" and "04 19 23 41 50 ( 02 12 )" both match.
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
        // A new BonusOptions is built on each call, so callers never share one.
        return new BonusOptions(4, null, 0);
    }

    @Override
    public int getSeed() {
        return sortOrder;
    }

    // Main numbers plus extra numbers
    @Override
    public int getTotalCount() {
        // Gives 5 + 2 = 7 here. It reads through the getters, so it changes if they change.
        int main = getValueCount();
        return getExtraCount() + main;
    }

    @Override
    public kotlin.jvm.functions.Function2 getTicketFormatter() {
        return ticketLayout;
    }

    @Override
    public Object fetch(Context context, LuckCalculator calculator, boolean flag, kotlin.coroutines.Continuation continuation) {
        // The arguments are forwarded as received. The Object returned may be the coroutine
        // suspension marker rather than a finished value.
        return BonusGameSupport.quickPick(this, context, calculator, flag, continuation);
    }

    @Override
    public Object fetchOne(Context context, LuckCalculator calculator, kotlin.coroutines.Continuation continuation) {
        // Checks one ticket by handing this game, the context and the calculator to
        // BonusGameSupport.validateTicket.
        return BonusGameSupport.validateTicket(this, context, calculator, continuation);
    }
}
