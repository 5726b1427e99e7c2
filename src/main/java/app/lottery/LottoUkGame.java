/*
 * Describes a 6-from-59 game as a stateless LotteryGame singleton, titled from its own string
 * resource. Ticket checking and quick picks go to GameRules, which receives this instance. The
 * other getters return constants or shared defaults.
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

public final class LottoUkGame implements LotteryGame {
   public static final LottoUkGame INSTANCE = new LottoUkGame();
   public static final LuckKind key = LuckKind.LOTTO_UK;
   public static final kotlin.ranges.IntRange label;
   public static final int maxNumber;
   public static final int pickCount = 6;
   /**
    * There is no separate branch for the top value: 0?[1-9] and [1-5][0-9] together cover 1 to 59,
    * so "59" passes and "60" fails. There are six groups, one per number, and repeats pass.
    */
   public static final Regex pattern;

   static {
      label = SectionRanges.lottoUk;
      // getSeed returns this 23, and no other member of this class reads maxNumber.
      maxNumber = 23;
      // six numbers from 1 to 59 separated by whitespace
      pattern = new Regex("^\\s*(0?[1-9]|[1-5][0-9])\\s+(0?[1-9]|[1-5][0-9])\\s+(0?[1-9]|[1-5][0-9])\\s+(0?[1-9]|[1-5][0-9])\\s+(0?[1-9]|[1-5][0-9])\\s+(0?[1-9]|[1-5][0-9])\\s*$");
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
      return "lotto_uk";
   }

    @Override
    public String title(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // This uses a fixed string resource with no format argument, unlike the numbered games.
      String name = context.getString(R.string.lottery_uk_lotto);
      Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
      return name;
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
