/*
 * Maps each kind to its section in two steps. toSection returns the ready-made objects: the number
 * fields, the lotteries and the card, symbol and alphabet games. sectionFor falls back to the home
 * list built by the HiddenLucksRegistry service, taking the first section whose key is this kind.
 * Kinds missing from toSection get a section only through that fallback, and the cast requires the
 * service to be registered under the registry's class name.
 */
package app.horoscope

import android.content.Context
import app.bigsmall.BigSmallGame
import app.bigsmall.PlayingCardConfig
import app.bigsmall.SymbolGame
import app.pattern.AlphabetGame
import app.prefs.HiddenLucksRegistry
import app.result.ResultSource
import app.lottery.ElGordoGame
import app.lottery.EuroMillionsGame
import app.lottery.FourDGame
import app.lottery.Lottery290Game
import app.lottery.Lottery531Game
import app.lottery.Lottery539Game
import app.lottery.Lottery549Game
import app.lottery.Lottery590Game
import app.lottery.Lottery595Game
import app.lottery.Lottery642Game
import app.lottery.Lottery645Game
import app.lottery.Lotto649Game
import app.lottery.Lotto652Game
import app.lottery.Lotto655Game
import app.lottery.Lotto658Game
import app.lottery.Lotto660Game
import app.lottery.Lotto675Game
import app.lottery.Lotto690Game
import app.lottery.Lotto737Game
import app.lottery.Lotto745Game
import app.lottery.LottoUkGame
import app.lottery.MegaMillionsGame
import app.lottery.PowerballGame
import number.FiveDigitNumberField
import number.FourDigitNumberField
import number.OneDigitNumberField
import number.SevenDigitNumberField
import number.SixDigitNumberField
import number.ThreeDigitNumberField
import number.TwoDigitNumberField

/**
 * The luck kinds, one per section. Ordinals are fixed: InfoListActivity picks the lottery of a
 * result row by ordinal (13 TOTO ... 59 LOTTO_UK), and the names are stored in the "hide"
 * preference set.
 */
enum class LuckKind {
    /**
     * Ordinals start here at 0. Inserting or moving a constant shifts the numbered ordinals the
     * info list relies on, while appending after LOTTO_UK shifts none.
     */
    ONE_DIGIT_NUMBER,
    TWO_DIGIT_NUMBER,
    THREE_DIGIT_NUMBER,
    FOUR_DIGIT_NUMBER,
    FIVE_DIGIT_NUMBER,
    SIX_DIGIT_NUMBER,
    SEVEN_DIGIT_NUMBER,
    BIG_SMALL,
    ELEMENT,
    MY_HOROSCOPE,
    TAROT,
    OVERALL,
    /**
     * NONE is the ad section's key and has no section of its own; toSection returns null for it.
     */
    NONE,
    /**
     * Kinds 13 to 23 and 48 to 59 map to lottery sections in toSection; ALPHABET at 24 maps to a
     * letter game instead.
     */
    TOTO, // 13
    EL_GORDO, // 14
    EURO_MILLIONS,
    FOUR_D,
    LOTTERY_290, // 17
    LOTTERY_549, // 18
    LOTTERY_531, // 19
    LOTTERY_539, // 20
    LOTTERY_590, // 21
    MEGA_MILLIONS, // 22
    LOTTERY_652, // 23
    ALPHABET, // 24
    PLAYING_CARD,
    TIME,
    DIRECTION,
    SYMBOL,
    COLOR,
    RUNE,
    HOROSCOPE,
    ZODIAC,
    GEMSTONE,
    LOTTERY_DRAW,
    INSIGHT,
    FORECAST,
    FORTUNE,
    PROFILE,
    PERSONAL_1,
    PERSONAL_2,
    PERSONAL_3,
    PERSONAL_4,
    PERSONAL_5,
    PERSONAL_6,
    PERSONAL_7,
    PERSONAL_8,
    PERSONAL_9, // 47
    LOTTERY_655, // 48
    LOTTERY_690, // 49
    POWERBALL, // 50
    LOTTERY_642, // 51
    LOTTERY_645, // 52
    LOTTERY_658, // 53
    LOTTERY_660, // 54
    LOTTERY_595, // 55
    LOTTERY_675, // 56
    LOTTERY_737, // 57
    LOTTERY_745, // 58
    /**
     * The constant names are what the hide set stores, so renaming one makes a stored entry for it
     * stop matching.
     */
    LOTTO_UK; // 59

    /** The value kept in the hidden-lucks set. */
    fun luckType(): LuckKind = this

    /** The section of this kind that needs no resources, or null. */
    fun toSection(context: Context): LuckSection? = when (this) {
        // Kinds absent from this list, such as TIME, DIRECTION, TAROT, HOROSCOPE and the personal
        // lucks, reach the else branch and get null.
        ONE_DIGIT_NUMBER -> OneDigitNumberField.INSTANCE
        TWO_DIGIT_NUMBER -> TwoDigitNumberField.INSTANCE
        THREE_DIGIT_NUMBER -> ThreeDigitNumberField.INSTANCE
        FOUR_DIGIT_NUMBER -> FourDigitNumberField.INSTANCE
        FIVE_DIGIT_NUMBER -> FiveDigitNumberField.INSTANCE
        SIX_DIGIT_NUMBER -> SixDigitNumberField.INSTANCE
        SEVEN_DIGIT_NUMBER -> SevenDigitNumberField.INSTANCE
        BIG_SMALL -> BigSmallGame.INSTANCE
        // The card, symbol, alphabet and Powerball sections are Kotlin objects used directly. The
        // number fields and the other lotteries are reached through their INSTANCE fields.
        PLAYING_CARD -> PlayingCardConfig
        SYMBOL -> SymbolGame
        ALPHABET -> AlphabetGame
        // TOTO maps to the 6-of-49 game.
        TOTO -> Lotto649Game.INSTANCE
        EL_GORDO -> ElGordoGame.INSTANCE
        EURO_MILLIONS -> EuroMillionsGame.INSTANCE
        FOUR_D -> FourDGame.INSTANCE
        LOTTERY_290 -> Lottery290Game.INSTANCE
        LOTTERY_549 -> Lottery549Game.INSTANCE
        LOTTERY_531 -> Lottery531Game.INSTANCE
        LOTTERY_539 -> Lottery539Game.INSTANCE
        LOTTERY_590 -> Lottery590Game.INSTANCE
        MEGA_MILLIONS -> MegaMillionsGame.INSTANCE
        LOTTERY_652 -> Lotto652Game.INSTANCE
        LOTTERY_655 -> Lotto655Game.INSTANCE
        LOTTERY_690 -> Lotto690Game.INSTANCE
        POWERBALL -> PowerballGame
        LOTTERY_642 -> Lottery642Game.INSTANCE
        LOTTERY_645 -> Lottery645Game.INSTANCE
        LOTTERY_658 -> Lotto658Game.INSTANCE
        LOTTERY_660 -> Lotto660Game.INSTANCE
        LOTTERY_595 -> Lottery595Game.INSTANCE
        LOTTERY_675 -> Lotto675Game.INSTANCE
        LOTTERY_737 -> Lotto737Game.INSTANCE
        LOTTERY_745 -> Lotto745Game.INSTANCE
        LOTTO_UK -> LottoUkGame.INSTANCE
        else -> null
    }

    /** The section of this kind for its info list: the one above, else the one the home list holds. */
    fun sectionFor(context: Context): LuckSection? = toSection(context)
        ?: (context.applicationContext.getSystemService(HiddenLucksRegistry::class.java.name) as HiddenLucksRegistry)
            .buildLuckList(emptySet<LuckKind>()).filterIsInstance<ResultSource>().firstOrNull { it.section.key == this }?.section
}
