/*
 * Tests HistoryActivity, which takes a day as epoch milliseconds in the "e_c" extra and lists the
 * luck cards computed for that day. The setup stores a date of birth and hides EURO_MILLIONS, so
 * that game's card must be missing. The cards reach the ProfileListView adapter after setup
 * returns, hence the polling with waitUntil. Without the extra, the activity finishes during setup
 * and leaves its presenter null.
 */
package com.alnevex.myluckyapp.history

import android.content.Intent
import app.cards.LuckCard
import app.cards.SectionHeader
import app.lottery.EuroMillionsGame
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profiles.ProfileListView
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun profileWithADateOfBirth() {
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.timeInMillis
        app.getSharedPreferences("MYLUCKYAPP", 0).edit().putLong("profile_dob", dob)
            .putStringSet("hide", setOf("EURO_MILLIONS")).commit()
    }

    @Test
    fun thePickedDayShowsThatDaysLuckList() {
        // Noon keeps the instant well inside 10 December in the local zone. The title is expected
        // to show the day as "2026-12-10".
        val day = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 10, 12, 0, 0) }
        val intent = Intent(app, HistoryActivity::class.java).putExtra("e_c", day.timeInMillis)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.history_title, "2026-12-10"), activity.supportActionBar!!.title)
        val adapter = activity.recyclerView.adapter as ProfileListView
        // The list fills after setup() returns, so the test polls until the adapter holds items.
        waitUntil { adapter.itemCount > 0 }
        // The first entry must be a SectionHeader titled with horo_big_shuffle.
        assertEquals(app.getString(R.string.horo_big_shuffle), (adapter.currentList[0] as SectionHeader).title)
        val cards = adapter.currentList.filterIsInstance<LuckCard>()
        assertTrue(cards.size > 30)
        // The hidden game is detected by its title, since cards carry no LuckKind here.
        assertFalse(cards.any { it.title == EuroMillionsGame.INSTANCE.title(app) })
        // Every card is computed for the picked day, not for today.
        for (card in cards) {
            val date = Calendar.getInstance().apply { timeInMillis = card.date }
            // Day of year together with year pins the calendar day. The card's title is the
            // failure message, so a failing assertion names the card.
            assertEquals(card.title, day.get(Calendar.DAY_OF_YEAR), date.get(Calendar.DAY_OF_YEAR))
            assertEquals(card.title, day.get(Calendar.YEAR), date.get(Calendar.YEAR))
            // The rating range 0..100 is inclusive at both ends.
            assertTrue(card.title, card.content.isNotBlank() && card.rating in 0..100)
        }
    }

    @Test
    fun withoutADateItClosesAtOnce() {
        val controller = Robolectric.buildActivity(HistoryActivity::class.java).setup()
        assertTrue(controller.get().isFinishing)
        // A null presenter shows the activity quit before building one.
        assertNull(controller.get().presenter)
        controller.destroy()
    }
}
