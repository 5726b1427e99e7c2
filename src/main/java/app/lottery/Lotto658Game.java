/*
 * Describes the 6/58 lottery as a stateless LotteryGame singleton. Ticket checking and quick picks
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

/**
 * There is no constructor code and there are no mutable fields, so every caller shares INSTANCE.
 */
public final class Lotto658Game implements LotteryGame {
   public static final Lotto658Game INSTANCE = new Lotto658Game();
   public static final LuckKind key = LuckKind.LOTTERY_658;
   public static final kotlin.ranges.IntRange label;
   public static final int pickCount = 6;
   /**
    * The ^ and $ anchors make any text before or after the six numbers fail. "58" matches 5[0-8]
    * and "59" fails. A line such as "1 2 3 4 5 5" still matches, because repeats are not checked
    * here.
    */
   public static final Regex pattern;

   static {
      // getValues returns this range, but the bounds in pattern are written out separately, so
      // each one must be changed by itself.
      label = SectionRanges.lottery658;
      // six numbers from 1 to 58 separated by whitespace
      pattern = new Regex("^\\s*(0?[1-9]|[1-4][0-9]|5[0-8])\\s+(0?[1-9]|[1-4][0-9]|5[0-8])\\s+(0?[1-9]|[1-4][0-9]|5[0-8])\\s+(0?[1-9]|[1-4][0-9]|5[0-8])\\s+(0?[1-9]|[1-4][0-9]|5[0-8])\\s+(0?[1-9]|[1-4][0-9]|5[0-8])\\s*$");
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
      return "lottery_6_58";
   }

    @Override
    public String title(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String label = context.getString(R.string.lottery_format, new Object[]{"6/58"});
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
