/*
 * Describes the 7/45 lottery as a stateless LotteryGame singleton. Ticket checking and quick picks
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

public final class Lotto745Game implements LotteryGame {
   /**
    * INSTANCE is built before the static block runs, so label and pattern are null during
    * construction.
    */
   public static final Lotto745Game INSTANCE = new Lotto745Game();
   public static final LuckKind key = LuckKind.LOTTERY_745;
   public static final kotlin.ranges.IntRange label;
   /**
    * getTotalCount equals this value, 7, because there are no extra numbers.
    */
   public static final int pickCount = 7;
   /**
    * There are seven groups, one per number, and the 4[0-5] branch ends the range at 45, so "45"
    * passes and "46" fails. With eight numbers, the seventh group is followed by a number where
    * \s*$ expects the end, so the line fails.
    */
   public static final Regex pattern;

   static {
      label = SectionRanges.lottery745;
      // seven numbers from 1 to 45 separated by whitespace
      pattern = new Regex("^\\s*(0?[1-9]|[1-3][0-9]|4[0-5])\\s+(0?[1-9]|[1-3][0-9]|4[0-5])\\s+(0?[1-9]|[1-3][0-9]|4[0-5])\\s+(0?[1-9]|[1-3][0-9]|4[0-5])\\s+(0?[1-9]|[1-3][0-9]|4[0-5])\\s+(0?[1-9]|[1-3][0-9]|4[0-5])\\s+(0?[1-9]|[1-3][0-9]|4[0-5])\\s*$");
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
      return "lottery_7_45";
   }

    @Override
    public String title(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Fills "7/45" into lottery_format, and the check throws if getString returns null.
      String label = context.getString(R.string.lottery_format, new Object[]{"7/45"});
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
      return 14;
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
    public kotlin.jvm.functions.Function4 getRowMapper() {
      return GameRules.selectionRule();
   }

    @Override
    public kotlin.ranges.IntRange getRange2() {
      return CardRepository.defaultSecondSet();
   }
}
