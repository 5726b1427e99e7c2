/*
 * Tests InfoActivity along the path the horoscope card takes. AppUtils.showHoroscopeInfo is called
 * on a plain Activity, the Intent it starts is taken from that activity's shadow, and InfoActivity
 * is built from the Intent. The detail screen must show the label HoroscopeResources gives for the
 * same index, the description text, the day as yyyy-MM-dd and a visible rating image.
 */
package com.alnevex.myluckyapp.info

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.helper.AppUtils
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theHoroscopeCardOpensItsItemWithTitleAndRating() {
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.timeInMillis
        app.getSharedPreferences("MYLUCKYAPP", 0).edit().putLong("profile_dob", dob).commit()
        // HoroscopeResources is looked up through getSystemService by class name, so the
        // application serves the same instance the app uses.
        val horoscopes = app.getSystemService(HoroscopeResources::class.java.name) as HoroscopeResources
        val day = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 16) }.timeInMillis

        // The horoscope card builds the item and starts the screen with InfoActivity.createIntent.
        val card = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Index 3 is also passed to label(3) in the title check below. "A calm day" becomes the
        // description, and day becomes the shown date.
        AppUtils.showHoroscopeInfo(card, horoscopes, 3, "horoscope", 80, "A calm day", day)
        // nextStartedActivity removes the recorded Intent from the shadow's queue and returns it.
        val intent = shadowOf(card).nextStartedActivity
        val activity = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()

        assertEquals(horoscopes.label(3), activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("A calm day", activity.findViewById<TextView>(R.id.description).text.toString())
        // The day was set to 16 December 2026 with the current time of day, and only the date is
        // shown.
        assertEquals("2026-12-16", activity.findViewById<TextView>(R.id.date).text.toString())
        val rating = activity.findViewById<ImageView>(R.id.rating)
        assertEquals(View.VISIBLE, rating.visibility)
        assertNotNull(rating.drawable)
    }
}
