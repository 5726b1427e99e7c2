/*
 * Describes the 6/52 lottery as a stateless LotteryGame singleton. Ticket checking and quick picks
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

public final class Lotto652Game implements LotteryGame {
   /**
    * INSTANCE is built before the static block runs, so label and pattern are still null while it
    * is constructed; the implicit constructor reads neither.
    */
   public static final Lotto652Game INSTANCE = new Lotto652Game();
   public static final LuckKind key = LuckKind.LOTTERY_652;
   public static final kotlin.ranges.IntRange label;
   public static final int pickCount = 6;
   /**
    * Each of the six capture groups matches one number, so the group count agrees with pickCount.
    * "52" goes to 5[0-2], while "53" and "0" match no branch and reject the whole line. Numbers
    * must be separated by whitespace, and a repeated number still matches.
    */
   public static final Regex pattern;

   static {
      label = SectionRanges.lottery652;
      // six numbers from 1 to 52 separated by whitespace
      pattern = new Regex("^\\s*(0?[1-9]|[1-4][0-9]|5[0-2])\\s+(0?[1-9]|[1-4][0-9]|5[0-2])\\s+(0?[1-9]|[1-4][0-9]|5[0-2])\\s+(0?[1-9]|[1-4][0-9]|5[0-2])\\s+(0?[1-9]|[1-4][0-9]|5[0-2])\\s+(0?[1-9]|[1-4][0-9]|5[0-2])\\s*$");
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
      return "lottery_6_52";
   }

    @Override
    public String title(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String label = context.getString(R.string.lottery_format, new Object[]{"6/52"});
      Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
      return label;
   }

    @Override
    public int getValueCount() {
      return pickCount;
   }

    @Override
    public int getTotalCount() {
      // Only main numbers are drawn, so the total is pickCount, 6.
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
