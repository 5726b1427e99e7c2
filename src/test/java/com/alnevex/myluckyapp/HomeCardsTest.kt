/*
 * Taps cards of the loaded home list and checks the screen each one opens. cardView() lays the
 * RecyclerView out tall enough that any position has a view holder; tap() clicks it and takes the
 * intent it started from the shadow activity. Luck, overall rating and rating cards must open
 * InfoListActivity with rows, except the horoscope and zodiac cards, which open InfoActivity for
 * the profile's sign and animal. The last item is the inline ad card, whose AdView must be the
 * same instance its state holds.
 */
package com.alnevex.myluckyapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.AdViewState
import app.cards.LuckCard
import app.cards.RatingCard
import app.cards.OverallRatingCard
import com.alnevex.myluckyapp.info.InfoActivity
import com.alnevex.myluckyapp.info.list.InfoListActivity
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profiles.ProfileListView

@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun homeWithItsList() {
        activity = startHome()
    }

    /**
     * Reads the adapter's current list on each access, so it follows any rebuild.
     */
    private val items get() = (activity.recyclerView.adapter as ProfileListView).currentList

    /** The view of the card at [position], with the whole list laid out. */
    private fun cardView(position: Int): View {
        val list = activity.recyclerView
        // Width exactly 1080 px; a height spec of 0 is UNSPECIFIED.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        // A 1,000,000 px tall layout binds every item, so findViewHolderForAdapterPosition finds
        // any position instead of returning null.
        list.layout(0, 0, 1080, 1000000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the card at [position] of the home list; returns the screen it starts. */
    private fun tap(position: Int): Intent {
        cardView(position).performClick()
        // nextStartedActivity removes the intent it returns, so each tap reads only its own
        // screen.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun everyLuckCardOpensItsListWithRows() {
        val signCards = setOf(app.getString(R.string.title_horoscope), app.getString(R.string.title_zodiac))
        // The horoscope and zodiac rating cards open InfoActivity, so they are left to the next
        // test.
        val cards = items.indices.filter { val card = items[it]; card is LuckCard || card is OverallRatingCard || card is RatingCard && card.title !in signCards }
        // Guards against the loop passing with few or no cards.
        assertTrue(cards.size > 50)
        for (position in cards) {
            val intent = tap(position)
            assertEquals(InfoListActivity::class.java.name, intent.component!!.className)
            val controller = Robolectric.buildActivity(InfoListActivity::class.java, intent).setup()
            val screen = controller.get()
            val rows = screen.findViewById<RecyclerView>(R.id.recycler_view)
            // Stops waiting when the screen has rows or is closing; a timeout is caught by the
            // asserts below.
            waitUntil { screen.isFinishing || (rows.adapter?.itemCount ?: 0) > 0 }
            // Luck cards name themselves by title; other cards by their analytics name.
            val title = (items[position] as? LuckCard)?.title ?: intent.getStringExtra("EXTRA_ANALYTICS_NAME")
            assertFalse("$title closed", screen.isFinishing)
            assertTrue("$title has no rows", screen.results.isNotEmpty() && rows.adapter!!.itemCount > 0)
            // Destroying each screen keeps dozens of them from staying alive across the loop.
            controller.destroy()
        }
    }

    @Test
    fun theHoroscopeAndZodiacCardsOpenInfoForTheProfilesSignAndAnimal() {
        // 17 May 1990: Taurus, year of the Horse.
        val expected = mapOf(app.getString(R.string.title_horoscope) to "Taurus", app.getString(R.string.title_zodiac) to "Horse")
        for ((cardTitle, name) in expected) {
            // indexOfFirst gives -1 if no card matches, and the next line then throws.
            val position = items.indexOfFirst { it is RatingCard && it.title == cardTitle }
            val card = items[position] as RatingCard
            val intent = tap(position)
            assertEquals(InfoActivity::class.java.name, intent.component!!.className)
            val info = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
            val text = { id: Int -> info.findViewById<TextView>(id).text.toString() }
            assertEquals(name, text(R.id.title))
            assertEquals(card.message, text(R.id.description))
            assertTrue(card.message.contains(name))
            assertEquals(card.dateText, text(R.id.date))
            if (name == "Taurus") {
                assertEquals("4/20 - 5/20", text(R.id.note))
                assertNotNull(info.findViewById<ImageView>(R.id.rating).drawable)
            }
        }
    }

    @Test
    fun theHomeListEndsWithTheInlineAdCardShowingItsAdView() {
        // The cast fails unless the last item of the list is the ad state.
        val state = items.last() as AdViewState
        val adView = (cardView(items.size - 1) as ViewGroup).getChildAt(0) as AdView
        // Identity check: the view in the card must be the view the state provides, not a new one.
        assertTrue(adView === state.viewProvider.value)
        assertEquals(app.getString(R.string.admob_unit_id_inline_support), adView.adUnitId)
        // Offline the load fails quietly; the screen goes on.
        for (attempt in 0 until 10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertFalse(activity.isFinishing)
    }
}
