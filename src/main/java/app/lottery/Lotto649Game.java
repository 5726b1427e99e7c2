/*
 * Describes the 6/49 lottery as a stateless LotteryGame singleton. Ticket checking and quick picks
 * go to GameRules, which receives this instance. The other getters return static constants or
 * shared defaults from GameDefaults, CardRepository and GameRules, so nothing here changes after
 * class loading.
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

public final class Lotto649Game implements LotteryGame {
   public static final Lotto649Game INSTANCE = new Lotto649Game();
   public static final LuckKind key = LuckKind.TOTO;
   public static final kotlin.ranges.IntRange label;
   public static final int maxNumber;
   public static final int pickCount = 6;
   /**
    * The pattern is anchored at both ends and has one capture group per number, six in all to
    * match pickCount. A leading zero passes, as in "07", while "0" and "00" fail. For "49",
    * 0?[1-9] first takes only "4", then \s+ fails on "9", and backtracking selects [1-4][0-9].
    * Repeated numbers are not rejected.
    */
   public static final Regex pattern;

   static {
      label = SectionRanges.lottery649;
      // getSeed returns this 17, and no other member of this class reads maxNumber.
      maxNumber = 17;
      // six numbers from 1 to 49 separated by whitespace
      pattern = new Regex("^\\s*(0?[1-9]|[1-4][0-9])\\s+(0?[1-9]|[1-4][0-9])\\s+(0?[1-9]|[1-4][0-9])\\s+(0?[1-9]|[1-4][0-9])\\s+(0?[1-9]|[1-4][0-9])\\s+(0?[1-9]|[1-4][0-9])\\s*$");
   }

    @Override
    public LuckKind getKey() {
      return key;
   }

    @Override
    public Object fetchOne(Context context, LuckCalculator luckCalculator, kotlin.coroutines.Continuation continuation) {
      // The GameRules result is returned as is: under the Kotlin suspend convention it is either
      // the value or the suspension marker.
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
      return "lottery_6_49";
   }

    @Override
    public String title(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Fills "6/49" into lottery_format, and the check throws if getString returns null.
      String label = context.getString(R.string.lottery_format, new Object[]{"6/49"});
      Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
      return label;
   }

    @Override
    public int getValueCount() {
      return pickCount;
   }

    @Override
    public int getTotalCount() {
      // With no extra numbers, this equals pickCount, 6.
      return getValueCount();
   }

    @Override
    public int getSeed() {
      return maxNumber;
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
