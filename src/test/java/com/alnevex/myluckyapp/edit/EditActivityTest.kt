/*
 * Robolectric tests of EditActivity, which lists the luck sources as rows carrying a CustomSwitch.
 * Hidden sources are stored as a string set under "hide" in the "MYLUCKYAPP" preferences, keyed by
 * LuckKind name. The toolbar's action_hidden item is visible while something is hidden. One test
 * hides a row by tapping it and then restores everything through that menu item. The other seeds
 * "hide" before launch and checks that the list opens with that switch off.
 */
package com.alnevex.myluckyapp.edit

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.horoscope.LuckKind
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.view.CustomSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EditActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun listsTheLuckSourcesHidesOneAndShowsAllAgain() {
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.timeInMillis
        val preferences = app.getSharedPreferences("MYLUCKYAPP", 0)
        preferences.edit().putLong("profile_dob", dob).commit()

        // setup() drives create, start and resume. Idling the main looper afterwards runs any
        // posted work before the views are read.
        val controller = Robolectric.buildActivity(EditActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        val list = activity.recyclerView
        // A 100 000-pixel tall layout lets the RecyclerView bind every row at once. Without it,
        // childCount would cover only what fits on screen and the count of sources would be short.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Rows without a CustomSwitch are not counted as sources.
        val sources = rows.filter { it.findViewById<CustomSwitch>(R.id.custom_switch) != null }
        assertTrue(sources.size > 40)
        assertTrue(sources.all { it.findViewById<TextView>(R.id.title).text.isNotBlank() })
        val first = sources.first()
        val switch = first.findViewById<CustomSwitch>(R.id.custom_switch)
        assertTrue(switch.switchView.isChecked)
        assertFalse(menu.findItem(R.id.action_hidden).isVisible)

        // Tapping the row hides its source: the switch goes off and its key is stored in "hide".
        first.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(switch.switchView.isChecked)
        // A size of 1 shows that only the tapped row's key was stored, not the whole list.
        assertEquals(1, preferences.getStringSet("hide", emptySet())!!.size)
        assertTrue(menu.findItem(R.id.action_hidden).isVisible)

        // The menu action shows everything again.
        menu.performIdentifierAction(R.id.action_hidden, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Showing all removes the "hide" key entirely rather than leaving an empty set.
        assertFalse(preferences.contains("hide"))
        // The layout pass is repeated so the rows are rebound after the data change. Otherwise the
        // old switch states would be read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100000)
        val again = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<CustomSwitch>(R.id.custom_switch) }
        // The count is unchanged, so the hidden row stayed in the list and was only switched off.
        assertEquals(sources.size, again.size)
        assertTrue(again.all { it.switchView.isChecked })
        assertFalse(menu.findItem(R.id.action_hidden).isVisible)
    }

    @Test
    fun aSourceHiddenBeforeOpensSwitchedOff() {
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.timeInMillis
        app.getSharedPreferences("MYLUCKYAPP", 0).edit()
            .putLong("profile_dob", dob).putStringSet("hide", setOf("ONE_DIGIT_NUMBER")).commit()
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(EditActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100000)
        val switches = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<CustomSwitch>(R.id.custom_switch) }
        // The switch's tag carries the LuckKind. Exactly one switch may be off, and it must be the
        // stored one.
        assertEquals(listOf(LuckKind.ONE_DIGIT_NUMBER), switches.filter { !it.switchView.isChecked }.map { it.switchView.tag })
        assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_hidden).isVisible)
    }
}
