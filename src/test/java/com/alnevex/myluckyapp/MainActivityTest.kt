/*
 * Tests the home screen as it starts from the launcher, and the first-run profile set-up. The
 * first test stores a profile and a "hide" set, then checks the order of the list, that hidden
 * generators and their empty section are left out, what the first rows show, and that removing
 * "hide" rebuilds the list with them. The second test walks through the prompt dialogs and
 * pickers, cancels the date step and checks which profile values were stored. Both wait for
 * asynchronous work by idling the main looper.
 */
package com.alnevex.myluckyapp

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.cards.LuckCard
import app.cards.SearchCard
import app.cards.PastDayCard
import app.cards.SectionHeader
import app.lottery.EuroMillionsGame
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

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Section header titles in list order; other items are ignored.
     */
    private fun headers(list: List<Any>) = list.filterIsInstance<SectionHeader>().map { it.title }

    @Test
    fun theHomeListShowsTheSectionCardsMinusTheHiddenOnesAndFollowsTheHiddenSet() {
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.timeInMillis
        // Builds the keys ONE_DIGIT_NUMBER through SEVEN_DIGIT_NUMBER.
        val digits = listOf("ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN").map { it + "_DIGIT_NUMBER" }
        val preferences = app.getSharedPreferences("MYLUCKYAPP", 0)
        // profile_requested true skips the profile prompt, and the "hide" set names the seven
        // digit generators plus EURO_MILLIONS.
        preferences.edit().putLong("profile_dob", dob).putBoolean("profile_requested", true)
            .putStringSet("hide", (digits + "EURO_MILLIONS").toSet()).commit()
        // The start: the Application (RuntimeEnvironment's, MainApplication) and the activity that
        // the launcher intent names.
        assertTrue(app is MainApplication)
        // The manifest's launcher intent must name MainActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // The loader leaves VISIBLE once the list is built.
        waitUntil { activity.loader.visibility != View.VISIBLE }
        // waitUntil returns silently on timeout, so the result is asserted here.
        assertTrue(activity.loader.visibility != View.VISIBLE)

        val adapter = activity.recyclerView.adapter as ProfileListView
        val items = adapter.currentList
        val euroMillions = EuroMillionsGame.INSTANCE.title(app)
        // The date card and the search card first, then the sections; every number generator hidden
        // takes its section header with it.
        assertTrue(items[0] is PastDayCard && items[1] is SearchCard)
        assertEquals(app.getString(R.string.lottery), (items[2] as SectionHeader).title)
        assertFalse(headers(items).contains(app.getString(R.string.horo_big_shuffle)))
        val cards = items.filterIsInstance<LuckCard>()
        assertTrue(cards.size > 30)
        assertFalse(cards.any { it.title == euroMillions })
        // Each visible luck card has a value and a rating from 0 to 100.
        assertTrue(cards.all { it.content.isNotBlank() && it.rating in 0..100 })

        // What the screen shows: the two top cards, the header, then the first card's value and rating.
        val title = { position: Int -> activity.recyclerView.getChildAt(position).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(app.getString(R.string.date_card_title), title(0))
        assertEquals(app.getString(R.string.search_card_title), title(1))
        assertEquals(app.getString(R.string.lottery), title(2))
        assertEquals(cards[0].title, title(3))
        val first = activity.recyclerView.getChildAt(3)
        assertEquals(cards[0].content, first.findViewById<TextView>(R.id.text).text.toString())
        // The date line ends with the rating, e.g. "…73%" for a rating of 73.
        assertTrue(first.findViewById<TextView>(R.id.date).text.endsWith("${cards[0].rating}%"))

        // Showing everything again (Edit's menu removes "hide") rebuilds the list with them.
        preferences.edit().remove("hide").commit()
        // The preference change is picked up and the list is rebuilt asynchronously, so this polls
        // for the returned header.
        waitUntil { headers(adapter.currentList).contains(app.getString(R.string.horo_big_shuffle)) }
        assertEquals(app.getString(R.string.horo_big_shuffle), (adapter.currentList[2] as SectionHeader).title)
        assertTrue(adapter.currentList.any { it is LuckCard && it.title == euroMillions })
    }

    @Test
    fun theSetUpStoresNoDateOfBirthWhenTheDateStepIsCancelled() {
        // No profile is stored, so the screen opens the set-up prompt.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // Clicks a button of the newest dialog, then idles so the next step can appear.
        val dialogButton = { which: Int -> (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick(); idle() }
        // Pickers are DialogFragments found by tag; the click goes to a view inside the picker's
        // dialog.
        val pickerButton = { tag: String, id: Int ->
            val picker = activity.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment
            picker.requireDialog().findViewById<View>(id).performClick(); idle()
        }
        // Lets the prompt appear before the first click.
        idle()
        // The prompt of a profile without a date of birth, then name → time of birth → date of birth.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<EditText>(R.id.edit_text)!!.setText("Anna")
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // Accepts the time picker's preset time.
        pickerButton("profile_tob", com.google.android.material.R.id.material_timepicker_ok_button)
        pickerButton("profile_dob", com.google.android.material.R.id.cancel_button)
        // The gender step still follows; skip it.
        dialogButton(DialogInterface.BUTTON_NEGATIVE)

        val preferences = app.getSharedPreferences("MYLUCKYAPP", 0)
        // The name is stored upper-cased: "Anna" becomes "ANNA".
        assertEquals("ANNA", preferences.getString("profile_name", null))
        assertFalse(preferences.contains("profile_dob"))
    }
}
