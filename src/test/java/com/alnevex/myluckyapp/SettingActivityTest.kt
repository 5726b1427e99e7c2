/*
 * Tests the settings screen against profiles stored in the shared preferences before it starts.
 * With a full profile it must show the name, the date and time of birth and the default
 * notification time, and a tap on the wheel colours row must store the switch state. Without a
 * gender the rows still show and the level reads as not set. Without a date of birth the set-up
 * row leads through a name dialog and the date picker. The last test flips the rating switch and
 * checks that ratings disappear from, then return to, both the home and the history lists.
 */
package com.alnevex.myluckyapp

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.cards.LuckCard
import com.alnevex.myluckyapp.history.HistoryActivity
import com.alnevex.myluckyapp.view.CustomSwitch
import com.google.android.material.datepicker.MaterialDatePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import profiles.ProfileListView
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheProfileAndTheNotificationTimeAndStoresTheWheelColoursSwitch() {
        // A 24-hour clock makes times read "09:30" and "08:00" rather than in AM/PM form.
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
        // Also sets the time of birth to 09:30:00; milliseconds are kept from now.
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17, 9, 30, 0) }.timeInMillis
        app.getSharedPreferences("MYLUCKYAPP", 0).edit()
            .putString("profile_name", "ANNA").putLong("profile_dob", dob).putInt("profile_gender", 2).commit()

        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        assertEquals("ANNA", text(R.id.profile_name))
        assertEquals("1990-05-17", text(R.id.profile_dob))
        // The profile_age view shows the time of birth.
        assertEquals("09:30", text(R.id.profile_age))
        assertTrue(text(R.id.profile_level).isNotBlank())
        // No notification time is stored, so the default 08:00 is shown.
        assertEquals("08:00", text(R.id.setting_push_time))

        // The wheel colours row flips its switch, and the switch stores the choice.
        activity.findViewById<android.view.View>(R.id.theme_toggle_layout).performClick()
        // CustomSwitch wraps the real switch in switchView.
        assertTrue(activity.findViewById<CustomSwitch>(R.id.theme_toggle_switch).switchView.isChecked)
        // The choice is stored under wheel.color.enabled.
        assertTrue(app.getSharedPreferences("MYLUCKYAPP", 0).getBoolean("wheel.color.enabled", false))
    }

    @Test
    fun aProfileWithoutAGenderShowsEveryRowWithTheGenderNotSet() {
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17, 9, 30, 0) }.timeInMillis
        app.getSharedPreferences("MYLUCKYAPP", 0).edit().putString("profile_name", "ANNA").putLong("profile_dob", dob).commit()

        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Each row must be VISIBLE even with no gender stored.
        for (row in listOf(R.id.btn_setup_profile, R.id.dob_setting_view, R.id.settings_profile_layout, R.id.profile_avatar)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(row).visibility)
        }
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        assertEquals("ANNA", text(R.id.profile_name))
        assertEquals("1990-05-17", text(R.id.profile_dob))
        // With no profile_gender the level shows text_null upper-cased with Locale.ROOT.
        assertEquals(app.getString(R.string.text_null).uppercase(Locale.ROOT), text(R.id.profile_level))
    }

    @Test
    fun withoutADateOfBirthTheSetUpRowLeadsThroughTheNameAndDateDialogsToAStoredDateOfBirth() {
        // Nothing is stored, so the profile has no date of birth.
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val setUpRow = activity.findViewById<View>(R.id.settings_profile_layout)
        assertEquals(View.VISIBLE, setUpRow.visibility)
        setUpRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val nameDialog = ShadowDialog.getLatestDialog() as AlertDialog
        nameDialog.findViewById<EditText>(R.id.edit_text)!!.setText("Anna")
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The date picker: switch to typing, type the birthday, confirm.
        val picker = activity.supportFragmentManager.findFragmentByTag("profile_dob") as MaterialDatePicker<*>
        val pickerDialog = picker.requireDialog()
        // The header toggle switches the picker from the calendar to text input.
        pickerDialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dateField = pickerDialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_text_input_date)
            as com.google.android.material.textfield.TextInputLayout
        // The date is typed month/day/year.
        dateField.editText!!.setText("5/17/1990")
        pickerDialog.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val preferences = app.getSharedPreferences("MYLUCKYAPP", 0)
        assertEquals("ANNA", preferences.getString("profile_name", null))
        assertTrue(preferences.contains("profile_dob"))
        // The screen refreshes the date and name without being restarted.
        assertEquals("1990-05-17", activity.findViewById<TextView>(R.id.profile_dob).text.toString())
        assertEquals("ANNA", activity.findViewById<TextView>(R.id.profile_name).text.toString())
    }

    @Test
    fun theRatingSwitchHidesAndShowsTheRatingsOnHomeAndHistory() {
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.timeInMillis
        // profile_requested true keeps the set-up prompt from opening over home.
        app.getSharedPreferences("MYLUCKYAPP", 0).edit().putLong("profile_dob", dob).putBoolean("profile_requested", true).commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // shownRating measures with UNSPECIFIED specs and lays the list out 4000 px tall so the
        // first luck card has a view holder, then reads its date line.
        val homeList = home.recyclerView.adapter as ProfileListView
        // The rating on the first luck card that the screen shows.
        val shownRating = { list: RecyclerView ->
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            val position = (list.adapter as ProfileListView).currentList.indexOfFirst { it is LuckCard }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.date).text.toString()
        }
        // Waits until the first luck cards are loaded.
        waitUntil { homeList.currentList.any { it is LuckCard } }
        assertTrue(shownRating(home.recyclerView).endsWith("%"))

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The haptic_layout row flips haptic_switch, which here turns the ratings off.
        settings.findViewById<View>(R.id.haptic_layout).performClick()
        assertFalse(settings.findViewById<CustomSwitch>(R.id.haptic_switch).switchView.isChecked)
        // Hidden ratings show up as a rating below zero, and the card then shows no "%".
        waitUntil { homeList.currentList.any { it is LuckCard && it.rating < 0 } }
        assertFalse(shownRating(home.recyclerView).contains("%"))

        // Opens a fresh HistoryActivity for today (extra "e_c" set to now) each time it is called.
        val historyRating = {
            val day = Intent(app, HistoryActivity::class.java).putExtra("e_c", System.currentTimeMillis())
            val history = Robolectric.buildActivity(HistoryActivity::class.java, day).setup().get()
            waitUntil { (history.recyclerView.adapter as ProfileListView).currentList.any { it is LuckCard } }
            shownRating(history.recyclerView)
        }
        assertFalse(historyRating().contains("%"))

        // A second click turns the ratings back on; home rebuilds and a new history screen shows
        // them.
        settings.findViewById<View>(R.id.haptic_layout).performClick()
        waitUntil { homeList.currentList.none { it is LuckCard && it.rating < 0 } }
        assertTrue(shownRating(home.recyclerView).endsWith("%"))
        assertTrue(historyRating().endsWith("%"))
    }
}
