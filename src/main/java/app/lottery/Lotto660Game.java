/*
 * Describes the 6/60 lottery as a stateless LotteryGame singleton. Ticket checking and quick picks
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

public final class Lotto660Game implements LotteryGame {
   /**
    * INSTANCE is built before the static block runs, so label and pattern are null during
    * construction.
    */
   public static final Lotto660Game INSTANCE = new Lotto660Game();
   public static final LuckKind key = LuckKind.LOTTERY_660;
   public static final kotlin.ranges.IntRange label;
   public static final int pickCount = 6;
   /**
    * Here 60 is a branch of its own, and [1-5][0-9] covers 10 to 59. "60" reaches that branch once
    * 0?[1-9] and [1-5][0-9] fail to fit, while "61" and "600" fail. There are six groups, one per
    * number.
    */
   public static final Regex pattern;

   static {
      label = SectionRanges.lottery660;
      // six numbers from 1 to 60 separated by whitespace
      pattern = new Regex("^\\s*(0?[1-9]|[1-5][0-9]|60)\\s+(0?[1-9]|[1-5][0-9]|60)\\s+(0?[1-9]|[1-5][0-9]|60)\\s+(0?[1-9]|[1-5][0-9]|60)\\s+(0?[1-9]|[1-5][0-9]|60)\\s+(0?[1-9]|[1-5][0-9]|60)\\s*$");
   }

    @Override
    public LuckKind getKey() {
      return key;
   }

    @Override
    public Object fetchOne(Context context, LuckCalculator luckCalculator, kotlin.coroutines.Continuation continuation) {
      // Sends this instance to GameRules.validateTicket. The Object return carries either a value
      // or the suspension marker.
      return GameRules.validateTicket(this, context, luckCalculator, continuation);
   }

    @Override
    public Object fetch(Context context, LuckCalculator luckCalculator, boolean prefer, kotlin.coroutines.Continuation continuation) {
      return GameRules.quickPick(this, context, luckCalculator, prefer, continuation);
   }

    @Override
    public kotlin.ranges.IntRange getSpread() {
      return GameDefaults.lotterySpread();
   }

    @Override
    public String getName() {
      return "lottery_6_60";
   }

    @Override
    public String title(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Fills "6/60" into lottery_format, and the check throws if getString returns null.
      String label = context.getString(R.string.lottery_format, new Object[]{"6/60"});
      Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
      return label;
   }

    @Override
    public int getValueCount() {
      return pickCount;
   }

    @Override
    public int getTotalCount() {
      // Without extra numbers, the total is pickCount, 6.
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
