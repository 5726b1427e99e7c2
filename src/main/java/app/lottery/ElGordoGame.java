/*
 * Describes the El Gordo draw to the bonus-lottery code as one stateless shared object. A ticket
 * is five main numbers from numberRange plus one extra number from extraRange. The getters return
 * constants or values from shared helpers. Nothing is generated or checked here: fetch and
 * fetchOne pass this object to BonusGameSupport together with the caller's context and calculator.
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

public final class ElGordoGame implements BonusLotteryGame {
    /**
     * The single shared instance. The class has no instance fields, so every caller sees the same
     * values.
     */
    public static final ElGordoGame INSTANCE = new ElGordoGame();
    /**
     * Returned by getExtraCount and added into getTotalCount.
     */
    public static final int extraCount = 1;
    public static final int mainCount = 5;
    // Five main numbers followed by the bonus number in parentheses
    public static final kotlin.text.Regex pattern = new kotlin.text.Regex("^\\s*(0?[1-9]|[1-4][0-9]|5[0-4])\\s+(0?[1-9]|[1-4][0-9]|5[0-4])\\s+(0?[1-9]|[1-4][0-9]|5[0-4])\\s+(0?[1-9]|[1-4][0-9]|5[0-4])\\s+(0?[1-9]|[1-4][0-9]|5[0-4])\\s+\\(\\s*(0|0?[0-9])\\s*\\)\\s*$");
    public static final LuckKind gameKey = LuckKind.EL_GORDO;
    public static final kotlin.ranges.IntRange numberRange = NumberRanges.EL_GORDO_MAIN;
    public static final kotlin.ranges.IntRange extraRange = NumberRanges.EL_GORDO_EXTRA;
    /**
     * One static formatter object is handed out on every getTicketFormatter call. This differs
     * from getRowMapper, which builds a new object per call.
     */
    public static final kotlin.jvm.functions.Function2 ticketLayout = new ActionFunction(4);

    @Override
    public String title(Context context) {
        return context.getString(R.string.lottery_el_gordo);
    }

    @Override
    public String getName() {
        return "el_gordo";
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
        // The pattern accepts only the whole input, with optional spaces around it. It must be
        // five whitespace-separated numbers from 1 to 54, where 1 to 9 may carry a leading zero,
        // followed by one number from 0 to 9 in parentheses. For example, "3 17 22 40 54 (7)" and
        // "03 17 22 40 54 ( 07 )" both match.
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
        // A new BonusOptions is built on every call, so two calls never return the same object.
        return new BonusOptions(4, null, 0);
    }

    @Override
    public int getSeed() {
        return 14;
    }

    // Main numbers plus extra numbers
    @Override
    public int getTotalCount() {
        // Gives 5 + 1 = 6 here. It goes through the getters rather than the fields, so it follows
        // whatever they return.
        int main = getValueCount();
        return getExtraCount() + main;
    }

    @Override
    public kotlin.jvm.functions.Function2 getTicketFormatter() {
        return ticketLayout;
    }

    @Override
    public Object fetch(Context context, LuckCalculator calculator, boolean flag, kotlin.coroutines.Continuation continuation) {
        // The flag and continuation pass through unchanged. As with any call taking a Kotlin
        // Continuation, the returned Object may be the suspension marker rather than the finished
        // result.
        return BonusGameSupport.quickPick(this, context, calculator, flag, continuation);
    }

    @Override
    public Object fetchOne(Context context, LuckCalculator calculator, kotlin.coroutines.Continuation continuation) {
        // Checks a single ticket by the same hand-off, passing this game object, the context and
        // the calculator to BonusGameSupport.validateTicket.
        return BonusGameSupport.validateTicket(this, context, calculator, continuation);
    }
}
