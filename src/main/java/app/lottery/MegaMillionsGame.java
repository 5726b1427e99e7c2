package app.lottery;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import app.drawable.GameStrings;
import app.ui.ActionFunction;
import kotlin.text.Regex;
import app.luck.LuckCalculator;
import app.model.AppDispatchers;
import app.game.BonusLotteryGame;
import app.game.BonusRulesFunction;
import app.cards.CardRepository;
import app.defaults.GameDefaults;
import app.animation.FabAnimator;

/**
 * Singleton bonus game. Unlike the plain games, parsing and loading go to FabAnimator and the
 * rules are built locally.
 */
public final class MegaMillionsGame implements BonusLotteryGame {
   /**
    * Created before the static block assigns label, bonusLabel, pattern and bonusPrizes, so a
    * constructor must not read them.
    */
   public static final MegaMillionsGame INSTANCE = new MegaMillionsGame();
   public static final AppDispatchers key = AppDispatchers.MEGA_MILLIONS;
   public static final kotlin.ranges.IntRange label;
   public static final int pickCount = 5;
   public static final int maxNumber = 29;
   public static final int bonusCount = 1;
   public static final kotlin.ranges.IntRange bonusLabel;
   public static final Regex pattern;
   /**
    * A single shared instance returned by getBonusRules on every call.
    */
   public static final ActionFunction bonusPrizes;

   static {
      label = GameStrings.megaMillions;
      bonusLabel = GameStrings.megaMillionsBonus;
      // five numbers from 1 to 70, then the bonus number from 1 to 25 in parentheses
      pattern = new Regex("^\\s*(0?[1-9]|[1-6][0-9]|70)\\s+(0?[1-9]|[1-6][0-9]|70)\\s+(0?[1-9]|[1-6][0-9]|70)\\s+(0?[1-9]|[1-6][0-9]|70)\\s+(0?[1-9]|[1-6][0-9]|70)\\s+\\(\\s*(0?[1-9]|1[0-9]|2[0-5])\\s*\\)\\s*$");
      bonusPrizes = new ActionFunction(6);
   }

    @Override
    public AppDispatchers getKey() {
      return key;
   }

    @Override
    public Object parseTicket(Context context, LuckCalculator luckCalculator, kotlin.coroutines.Continuation continuation) {
      // Returns the coroutine result or the suspension marker that FabAnimator returns.
      return FabAnimator.parseTicket(this, context, luckCalculator, continuation);
   }

    @Override
    public Object loadResults(kotlin.coroutines.Continuation continuation, Context context, LuckCalculator luckCalculator, boolean prefer) {
      // The continuation arrives first and is passed last to FabAnimator.
      return FabAnimator.loadResults(this, context, luckCalculator, prefer, continuation);
   }

    @Override
    public kotlin.ranges.IntRange getCategory() {
      return GameDefaults.defaultCategory();
   }

    @Override
    public String getGameId() {
      return "mega_millions";
   }

    @Override
    public String getDisplayName(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Its own string resource, with no format argument.
      String name = context.getString(2131886469);
      Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
      return name;
   }

    @Override
    public int getPickCount() {
      return pickCount;
   }

    @Override
    public int getNumberCount() {
      // Main picks plus the bonus number: 5 + 1 = 6, the count of groups in the pattern.
      int picks = getPickCount();
      return getBonusCount() + picks;
   }

    @Override
    public int getMaxNumber() {
      return maxNumber;
   }

    @Override
    public int getBonusCount() {
      return bonusCount;
   }

    @Override
    public int getTicketLength() {
      return 11;
   }

    @Override
    public Regex getPattern() {
      // Matches e.g. "3 14 27 45 70 (9)". The parentheses are required, spaces inside them are
      // allowed, and a bonus of "26" fails.
      return pattern;
   }

    @Override
    public kotlin.ranges.IntRange getLabel() {
      return label;
   }

    @Override
    public kotlin.ranges.IntRange getBonusLabel() {
      return bonusLabel;
   }

    @Override
    public kotlin.jvm.functions.Function2 getBonusRules() {
      return bonusPrizes;
   }

    @Override
    public kotlin.jvm.functions.Function4 buildRules() {
      // Returns a new object on each call, unlike getBonusRules, which reuses one instance.
      return new BonusRulesFunction(4, null, 0);
   }

    @Override
    public kotlin.ranges.IntRange getPrizeTable() {
      return CardRepository.prizeTable();
   }
}
