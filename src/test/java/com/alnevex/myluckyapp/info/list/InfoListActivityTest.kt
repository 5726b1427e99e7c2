/*
 * Checks that InfoListActivity, opened through InfoListIntents.buildIntent for the TOTO section on
 * a fixed day, shows the same row titles as computing that section directly. The expected titles
 * come from LuckKind.TOTO.toSection(app).fetch with a DailyLuckCalculator whose clock lambda
 * returns the same day. Dividers, NONE entries and SKIP rows are dropped from the expected list,
 * since the screen is expected not to show them.
 */
package com.alnevex.myluckyapp.info.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calculator.DailyLuckCalculator
import app.horoscope.LuckKind
import app.intents.InfoListIntents
import app.profile.ProfileManager
import app.results.ResultItem
import app.results.ResultType
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class InfoListActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aFeedCardOpensTheRowsOfItsSectionForItsDay() {
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.timeInMillis
        app.getSharedPreferences("MYLUCKYAPP", 0).edit().putLong("profile_dob", dob).commit()
        // Only the date matters; the time of day stays as it is now.
        val day = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 16) }

        val intent = InfoListIntents.buildIntent(app, "toto", day.timeInMillis, "Toto", LuckKind.TOTO)
        val activity = Robolectric.buildActivity(InfoListActivity::class.java, intent).setup().get()
        // The section loads off the main thread; wait (bounded) until the list is filled.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertFalse(activity.isFinishing)
        list.measure(0, 0)
        // The tall layout binds every row, so the titles read below cover the whole section and
        // not only a screenful.
        list.layout(0, 0, 1080, 100000)
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }

        // The same section on the same day, as the screen computes it.
        val profiles = app.getSystemService(ProfileManager::class.java.name) as ProfileManager
        // The lambda { day } makes the calculator compute for the picked day instead of today.
        // runBlocking waits on the test thread for the suspend fetch.
        val expected = runBlocking { LuckKind.TOTO.toSection(app)!!.fetch(app, DailyLuckCalculator(profiles) { day }, true) }
            .filter { it != ResultItem.DIVIDER && it != ResultItem.NONE && it.type != ResultType.SKIP }
            .map { it.title }
        // List equality checks order as well as content, so the screen must keep the section's
        // order.
        assertEquals(expected, shown)
    }
}
