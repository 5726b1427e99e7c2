/*
 * Describes the 7/37 lottery as a stateless LotteryGame singleton. Ticket checking and quick picks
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

public final class Lotto737Game implements LotteryGame {
   public static final Lotto737Game INSTANCE = new Lotto737Game();
   public static final LuckKind key = LuckKind.LOTTERY_737;
   public static final kotlin.ranges.IntRange label;
   /**
    * The count is seven, not six as in the 6/xx games, and both getValueCount and getTotalCount
    * return it.
    */
   public static final int pickCount = 7;
   /**
    * There are seven capture groups, matching pickCount. "37" matches 3[0-7] and "38" fails. A
    * line of only six numbers fails at the seventh \s+, and repeats pass.
    */
   public static final Regex pattern;

   static {
      label = SectionRanges.lottery737;
      // seven numbers from 1 to 37 separated by whitespace
      pattern = new Regex("^\\s*(0?[1-9]|[1-2][0-9]|3[0-7])\\s+(0?[1-9]|[1-2][0-9]|3[0-7])\\s+(0?[1-9]|[1-2][0-9]|3[0-7])\\s+(0?[1-9]|[1-2][0-9]|3[0-7])\\s+(0?[1-9]|[1-2][0-9]|3[0-7])\\s+(0?[1-9]|[1-2][0-9]|3[0-7])\\s+(0?[1-9]|[1-2][0-9]|3[0-7])\\s*$");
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
      return "lottery_7_37";
   }

    @Override
    public String title(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Fills "7/37" into lottery_format, and the check throws if getString returns null.
      String label = context.getString(R.string.lottery_format, new Object[]{"7/37"});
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
