/*
 * Runs every luck section of the home list under Robolectric, with a profile saved in preferences
 * and a calculator pinned to one day. One test checks that each section gives a title, a best
 * value rated 0..100, and rows whose lottery numbers have the right count and range. Another
 * checks that a day's values repeat for that day and change for the next. A third checks that
 * without a date of birth every rating is -1.
 */
package app.horoscope

import android.app.Application
import app.calculator.DailyLuckCalculator
import app.game.BonusLotteryGame
import app.game.LotteryGame
import app.prefs.HiddenLucksRegistry
import app.profile.ProfileManager
import app.result.ResultSource
import app.results.ResultItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LuckSectionsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun saveProfile(withDateOfBirth: Boolean) {
        val editor = app.getSharedPreferences("MYLUCKYAPP", 0).edit()
            .putString("profile_name", "ANNA")
            .putInt("profile_gender", 2)
        if (withDateOfBirth) {
            // Seconds and milliseconds are zeroed so the stored birth time is identical on every
            // run.
            val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17, 8, 30, 0); set(Calendar.MILLISECOND, 0) }
            editor.putLong("profile_dob", dob.timeInMillis)
        }
        // commit writes synchronously, so the profile is stored before the test builds a
        // calculator.
        editor.commit()
    }

    /** The calculator for one day, as the history screen builds it. */
    private fun calculatorOn(day: Int) = DailyLuckCalculator(app.getSystemService(ProfileManager::class.java.name) as ProfileManager) {
        // Only year, month and day are set; the time of day stays that of the test run.
        Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, day) }
    }

    /** The sections of the main list, through the registry as the home screen gets them. */
    private fun sections(): List<LuckSection> =
        (app.getSystemService(HiddenLucksRegistry::class.java.name) as HiddenLucksRegistry)
            .buildLuckList(emptySet<Any>()).filterIsInstance<ResultSource>().map { it.section }

    /**
     * Collects every run of digits as an Int; for example, "3 17 (5)" gives [3, 17, 5].
     */
    private fun numbers(text: String): List<Int> = Regex("\\d+").findAll(text).map { it.value.toInt() }.toList()

    @Test
    fun everySectionYieldsItsTitleValuesAndRating() = runBlocking {
        saveProfile(withDateOfBirth = true)
        val calculator = calculatorOn(16)
        val sections = sections()
        // The lower bound keeps an empty or short section list from passing the loop below without
        // checking anything.
        assertTrue(sections.size > 40)
        for (section in sections) {
            val title = section.title(app)
            assertTrue(section.key.name, title.isNotBlank())
            val best = section.fetchOne(app, calculator)
            assertTrue(title, best.text.isNotBlank())
            assertTrue(title, best.rating.value in 0..100)
            val rows = section.fetch(app, calculator, false)
            assertTrue(title, rows.isNotEmpty())
            for (row in rows) {
                if (section is BonusLotteryGame) {
                    // Bonus rows put the extra numbers after a "(". For example, "4 8 15 16 23
                    // (42)" splits into main [4, 8, 15, 16, 23] and extra [42].
                    val (main, extra) = row.text.split("(").let { numbers(it[0]) to numbers(it[1]) }
                    assertEquals(title, section.valueCount, main.size)
                    assertEquals(title, section.extraCount, extra.size)
                    assertTrue(title, main.all { it in section.values } && extra.all { it in section.extraRange })
                } else if (section is LotteryGame) {
                    val main = numbers(row.text)
                    assertEquals(title, section.valueCount, main.size)
                    // Plain lottery numbers must not repeat; bonus rows get no such check.
                    assertEquals(title, main.size, main.toSet().size)
                    assertTrue(title, main.all { it in section.values })
                }
            }
        }
        // The number generators give numbers of their own digit count: "0~9" one digit ... "0~9999999" seven.
        val generators = listOf(LuckKind.ONE_DIGIT_NUMBER, LuckKind.FOUR_DIGIT_NUMBER, LuckKind.SEVEN_DIGIT_NUMBER)
        for ((digits, key) in listOf(1, 4, 7).zip(generators)) {
            val generator = sections.first { it.key == key }
            // Length must equal the digit count, so a small value keeps its leading zeros. For
            // example, 42 from the four-digit generator must read "0042".
            assertTrue(generator.fetch(app, calculator, false).all { it.text.length == digits && it.text.all(Char::isDigit) })
        }
    }

    @Test
    fun theSameDayGivesTheSameValuesAndAnotherDayOthers() = runBlocking {
        saveProfile(withDateOfBirth = true)
        // Each call builds fresh sections and a fresh calculator, so equal results for day 16 come
        // from the day and profile, not from state kept in one object.
        val texts = { day: Int -> runBlocking { sections().map { it.fetch(app, calculatorOn(day), false).map(ResultItem::text) } } }
        assertEquals(texts(16), texts(16))
        // Only the lists as a whole must differ between days; single sections may match.
        assertNotEquals(texts(16), texts(17))
    }

    @Test
    fun withoutADateOfBirthNoSectionRatesAnything() = runBlocking {
        saveProfile(withDateOfBirth = false)
        val calculator = calculatorOn(16)
        // A profile without a date of birth must make the calculator invalid, and fetchOne must
        // then report rating -1 for every section.
        assertTrue(!calculator.isValid())
        for (section in sections()) {
            assertEquals(section.key.name, -1, section.fetchOne(app, calculator).rating.value)
        }
    }
}
