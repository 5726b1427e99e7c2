/*
 * Describes a five-plus-one bonus game as a singleton: five main numbers come from label and one
 * bonus number from bonusLabel. Ticket checking and quick picks go to BonusGameSupport, which
 * receives this instance. The ticket formatter is one shared bonusPrizes object built in the
 * static block, and the row mapper is a fresh BonusOptions on each call.
 */
package app.lottery;

import android.content.Context;
import com.alnevex.myluckyapp.R;
import kotlin.jvm.internal.Intrinsics;
import app.drawable.SectionRanges;
import app.ui.ActionFunction;
import kotlin.text.Regex;
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import app.horoscope.LuckKind;
import app.game.BonusLotteryGame;
import bonus.BonusOptions;
import app.repository.CardRepository;
import app.defaults.GameDefaults;
import app.rules.BonusGameSupport;

/**
 * Singleton bonus game. Unlike the plain games, parsing and loading go to BonusGameSupport and the
 * rules are built locally.
 */
public final class MegaMillionsGame implements BonusLotteryGame {
   /**
    * INSTANCE is built before the static block assigns label, bonusLabel, pattern and bonusPrizes,
    * so all of them are null during construction.
    */
   public static final MegaMillionsGame INSTANCE = new MegaMillionsGame();
   public static final LuckKind key = LuckKind.MEGA_MILLIONS;
   public static final kotlin.ranges.IntRange label;
   public static final int pickCount = 5;
   public static final int maxNumber = 29;
   public static final int bonusCount = 1;
   public static final kotlin.ranges.IntRange bonusLabel;
   /**
    * There are six capture groups: the five main numbers in groups 1 to 5 and the bonus in group
    * 6, which matches getTotalCount. The bonus must sit in parentheses, with optional inner
    * spaces, so "5 12 33 47 70 (9)" and "5 12 33 47 70 ( 09 )" pass, while "5 12 33 47 70 9"
    * fails. Main numbers go up to 70 and the bonus up to 25.
    */
   public static final Regex pattern;
   public static final ActionFunction bonusPrizes;

   static {
      label = SectionRanges.megaMillions;
      bonusLabel = SectionRanges.megaMillionsBonus;
      // five numbers from 1 to 70, then the bonus number from 1 to 25 in parentheses
      pattern = new Regex("^\\s*(0?[1-9]|[1-6][0-9]|70)\\s+(0?[1-9]|[1-6][0-9]|70)\\s+(0?[1-9]|[1-6][0-9]|70)\\s+(0?[1-9]|[1-6][0-9]|70)\\s+(0?[1-9]|[1-6][0-9]|70)\\s+\\(\\s*(0?[1-9]|1[0-9]|2[0-5])\\s*\\)\\s*$");
      bonusPrizes = new ActionFunction(6);
   }

    @Override
    public LuckKind getKey() {
      return key;
   }

    @Override
    public Object fetchOne(Context context, LuckCalculator luckCalculator, kotlin.coroutines.Continuation continuation) {
      // Returns the coroutine result or the suspension marker that BonusGameSupport returns.
      return BonusGameSupport.validateTicket(this, context, luckCalculator, continuation);
   }

    @Override
    public Object fetch(Context context, LuckCalculator luckCalculator, boolean prefer, kotlin.coroutines.Continuation continuation) {
      // This follows the same route as fetchOne, with the prefer flag passed on unchanged.
      return BonusGameSupport.quickPick(this, context, luckCalculator, prefer, continuation);
   }

    @Override
    public kotlin.ranges.IntRange getSpread() {
      return GameDefaults.lotterySpread();
   }

    @Override
    public String getName() {
      return "mega_millions";
   }

    @Override
    public String title(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String name = context.getString(R.string.lottery_mega_millions);
      Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
      return name;
   }

    @Override
    public int getValueCount() {
      return pickCount;
   }

    @Override
    public int getTotalCount() {
      int picks = getValueCount();
      // 5 main numbers plus 1 bonus gives 6, the number of groups in pattern.
      return getExtraCount() + picks;
   }

    @Override
    public int getSeed() {
      // getSeed returns this 29, and no other member of this class reads maxNumber.
      return maxNumber;
   }

    @Override
    public int getExtraCount() {
      return bonusCount;
   }

    @Override
    public int getListSize() {
      return 11;
   }

    @Override
    public Regex getPattern() {
      return pattern;
   }

    @Override
    public kotlin.ranges.IntRange getValues() {
      return label;
   }

    @Override
    public kotlin.ranges.IntRange getExtraRange() {
      return bonusLabel;
   }

    @Override
    public kotlin.jvm.functions.Function2 getTicketFormatter() {
      // Returns the single bonusPrizes instance created once in the static block, so every caller
      // shares it.
      return bonusPrizes;
   }

    @Override
    public kotlin.jvm.functions.Function4 getRowMapper() {
      // Returns a new object on each call, unlike getTicketFormatter, which reuses one instance.
      return new BonusOptions(4, null, 0);
   }

    @Override
    public kotlin.ranges.IntRange getRange2() {
      return CardRepository.defaultSecondSet();
   }
}
