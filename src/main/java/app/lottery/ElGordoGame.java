package app.lottery;

import app.ui.ActionFunction;
import android.content.Context;
import b.CardRepository;
import d2.BonusLotteryGame;
import d2.BonusOptions;
import f2.GameKey;
import g2.LuckCalculator;
import p5.BonusGameSupport;
import q5.GameDefaults;
import app.drawable.NumberRanges;

/**
 * Bonus game with five main numbers and one extra number. Every getter returns a shared static
 * value, so one INSTANCE serves all callers.
 */
public final class ElGordoGame implements BonusLotteryGame {
    public static final ElGordoGame INSTANCE = new ElGordoGame();
    public static final int extraCount = 1;
    public static final int mainCount = 5;
    // Five main numbers followed by the bonus number in parentheses
    public static final kotlin.text.Regex pattern = new kotlin.text.Regex("^\\s*(0?[1-9]|[1-4][0-9]|5[0-4])\\s+(0?[1-9]|[1-4][0-9]|5[0-4])\\s+(0?[1-9]|[1-4][0-9]|5[0-4])\\s+(0?[1-9]|[1-4][0-9]|5[0-4])\\s+(0?[1-9]|[1-4][0-9]|5[0-4])\\s+\\(\\s*(0|0?[0-9])\\s*\\)\\s*$");
    public static final GameKey gameKey = GameKey.EL_GORDO;
    public static final kotlin.ranges.IntRange numberRange = NumberRanges.EL_GORDO_MAIN;
    public static final kotlin.ranges.IntRange extraRange = NumberRanges.EL_GORDO_EXTRA;
    public static final kotlin.jvm.functions.Function2 ticketLayout = new ActionFunction(4);

    @Override
    public String getDisplayName(Context context) {
        return context.getString(2131886224);
    }

    @Override
    public String getId() {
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
    public int getIconIndex() {
        return 11;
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
        // Each main number must be 1–54, with an optional leading zero ("07" or "7"). The bonus
        // inside the parentheses may be 0–9. Only format and bounds are checked, so repeated main
        // numbers still match.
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
        return new BonusOptions(4, null, 0);
    }

    @Override
    public int getSortOrder() {
        return 14;
    }

    // Main numbers plus extra numbers
    @Override
    public int getTotalCount() {
        int main = getMainCount();
        // 1 extra + 5 main = 6 numbers per ticket.
        return getExtraCount() + main;
    }

    @Override
    public kotlin.jvm.functions.Function2 getTicketLayout() {
        return ticketLayout;
    }

    @Override
    public Object quickPick(kotlin.coroutines.Continuation continuation, Context context, LuckCalculator calculator, boolean flag) {
        // The continuation moves from the first parameter to the last argument.
        return BonusGameSupport.quickPick(this, context, calculator, flag, continuation);
    }

    @Override
    public Object validateTicket(Context context, LuckCalculator calculator, kotlin.coroutines.Continuation continuation) {
        return BonusGameSupport.validateTicket(this, context, calculator, continuation);
    }
}
