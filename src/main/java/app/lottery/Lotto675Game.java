/*
 * Describes the 6/75 lottery as a stateless LotteryGame singleton. Ticket checking and quick picks
 * go to GameRules, which receives this instance. The other getters return constants or shared
 * defaults, so no state changes after class loading.
 */
package app.lottery;

import android.content.Context;
import com.alnevex.myluckyapp.R;
import kotlin.jvm.internal.Intrinsics;
import app.drawable.SectionRanges;
import kotlin.text.Regex;
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import app.horoscope.LuckKind;
import app.game.LotteryGame;
import app.repository.CardRepository;
import app.defaults.GameDefaults;
import app.rules.GameRules;

public final class Lotto675Game implements LotteryGame {
   public static final Lotto675Game INSTANCE = new Lotto675Game();
   public static final LuckKind key = LuckKind.LOTTERY_675;
   public static final kotlin.ranges.IntRange label;
   public static final int pickCount = 6;
   /**
    * The branches 0?[1-9], [1-6][0-9] and 7[0-5] cover 1 to 9, 10 to 69 and 70 to 75, so "75"
    * passes and "76" fails. Whitespace between numbers is required, so "1,2,3,4,5,6" fails.
    * Repeats are not caught.
    */
   public static final Regex pattern;

   static {
      // getValues returns this range, but the pattern's bounds are written separately and must be
      // kept in step by hand.
      label = SectionRanges.lottery675;
      // six numbers from 1 to 75 separated by whitespace
      pattern = new Regex("^\\s*(0?[1-9]|[1-6][0-9]|7[0-5])\\s+(0?[1-9]|[1-6][0-9]|7[0-5])\\s+(0?[1-9]|[1-6][0-9]|7[0-5])\\s+(0?[1-9]|[1-6][0-9]|7[0-5])\\s+(0?[1-9]|[1-6][0-9]|7[0-5])\\s+(0?[1-9]|[1-6][0-9]|7[0-5])\\s*$");
   }

    @Override
    public LuckKind getKey() {
      return key;
   }

    @Override
    public Object fetchOne(Context context, LuckCalculator luckCalculator, kotlin.coroutines.Continuation continuation) {
      return GameRules.validateTicket(this, context, luckCalculator, continuation);
   }

    @Override
    public Object fetch(Context context, LuckCalculator luckCalculator, boolean prefer, kotlin.coroutines.Continuation continuation) {
      // Passes this game and the prefer flag straight to GameRules.quickPick and returns its
      // result, which may be the coroutine suspension marker.
      return GameRules.quickPick(this, context, luckCalculator, prefer, continuation);
   }

    @Override
    public kotlin.ranges.IntRange getSpread() {
      return GameDefaults.lotterySpread();
   }

    @Override
    public String getName() {
      return "lottery_6_75";
   }

    @Override
    public String title(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String label = context.getString(R.string.lottery_format, new Object[]{"6/75"});
      Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
      return label;
   }

    @Override
    public int getValueCount() {
      return pickCount;
   }

    @Override
    public int getTotalCount() {
      return getValueCount();
   }

    @Override
    public int getSeed() {
      // getSeed gives 14 here, a literal rather than a field.
      return 14;
   }

    @Override
    public int getListSize() {
      // This is the same 11 that the other game classes here return.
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
    public kotlin.jvm.functions.Function4 getRowMapper() {
      return GameRules.selectionRule();
   }

    @Override
    public kotlin.ranges.IntRange getRange2() {
      return CardRepository.defaultSecondSet();
   }
}
