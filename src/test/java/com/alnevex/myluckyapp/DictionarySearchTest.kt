/*
 * Tests the dictionary search on the home screen from start to finish: the search card's dialog,
 * the background search and the intent it starts. search() taps the second card, types the text,
 * confirms, then idles the main looper until an activity is started or the dictionaryManager job
 * is no longer active. Each test reads the InfoListActivity extras: the analytics name, the
 * normalised search text and the ResultItem list. The tests cover permutations of a number, a
 * phrase fallback and its spacing, a blank text, and a sign, an animal and a number searched one
 * after another.
 */
package com.alnevex.myluckyapp

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.results.ResultItem
import com.alnevex.myluckyapp.info.list.InfoListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DictionarySearchTest {

    private lateinit var activity: MainActivity

    @Before
    fun homeWithItsList() {
        // startHome() stores a profile and waits for the home list, so card positions are stable.
        activity = startHome()
    }

    /** Taps the search card, types [text] in its dialog, presses OK; returns the screen it opens, if any. */
    private fun search(text: String): Intent? {
        // Position 1 of the home list is the search card.
        activity.recyclerView.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // OK must close the dialog before the search result arrives.
        assertFalse(dialog.isShowing)
        // Polls up to 100 times, 50 ms apart (about 5 s), and returns the first intent started.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            // A null job counts as not active, so the loop stops as soon as no search is running;
            // the check comes after reading the started activity, so a result posted in the same
            // idle is not missed.
            if (activity.dictionaryManager.job?.isActive != true) break
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun aNumberSearchOpensTheListOfItsPermutations() {
        val intent = search("123")!!
        assertEquals(InfoListActivity::class.java.name, intent.component!!.className)
        assertEquals("dictionary_number_3", intent.getStringExtra("EXTRA_ANALYTICS_NAME"))
        assertEquals("123", intent.getStringExtra("EXTRA_DICTIONARY_SEARCH_TEXT"))
        val results = intent.getParcelableArrayListExtra<ResultItem>("EXTRA_RESULTS")!!
        assertEquals("123", results[0].text)
        // Three distinct digits give 3! = 6 orderings; rows whose text is not all digits are
        // filtered out before sorting.
        assertEquals(listOf("123", "132", "213", "231", "312", "321"), results.map { it.text }.filter { it.all(Char::isDigit) }.sorted())
        // The progress dialog is closed once the list opens.
        assertNull(activity.dictionaryManager.searchProgress.dialog)
    }

    @Test
    fun aTextNoTableKnowsFallsBackToThePhraseAndAnEmptyTextStartsNothing() {
        // Surrounding spaces are trimmed and the text is upper-cased: " lucky day " becomes "LUCKY
        // DAY".
        val intent = search(" lucky day ")!!
        assertEquals("dictionary_phrase", intent.getStringExtra("EXTRA_ANALYTICS_NAME"))
        assertEquals("LUCKY DAY", intent.getStringExtra("EXTRA_DICTIONARY_SEARCH_TEXT"))
        val results = intent.getParcelableArrayListExtra<ResultItem>("EXTRA_RESULTS")!!
        assertEquals("LUCKY DAY", results[0].text)
        // A second space inside the phrase changes neither its rating nor its number ranges.
        val spaced = search("lucky  day")!!.getParcelableArrayListExtra<ResultItem>("EXTRA_RESULTS")!!
        assertEquals(results.map { it.rating.value to it.rating.text }, spaced.map { it.rating.value to it.rating.text })
        // drop(1) skips the phrase row itself and compares only the rows after it.
        assertEquals(results.drop(1).map { it.text }, spaced.drop(1).map { it.text })

        // A blank text keeps OK disabled, so no search starts.
        activity.recyclerView.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText(" ")
        // The check runs on the button state alone, without clicking it.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        assertNull(activity.dictionaryManager.searchProgress.dialog)
    }

    @Test
    fun aSignOrAnimalOpensItsListWhetherOrNotAmongTheDaysBestAndTheNextSearchStillWorks() {
        // Matching ignores case: "snake" finds "Snake"; each search opens a new screen through the
        // helper.
        for ((text, name) in listOf("Libra" to "Libra", "snake" to "Snake")) {
            val results = search(text)!!.getParcelableArrayListExtra<ResultItem>("EXTRA_RESULTS")!!
            assertEquals(name, results[0].text)
        }
        // A number search after two word searches still returns its own text.
        assertEquals("123", search("123")!!.getStringExtra("EXTRA_DICTIONARY_SEARCH_TEXT"))
    }
}
