/*
 * Tests WheelCustomizeActivity, the editor that takes a word list in the "list" string-array extra
 * and shows one EditText row per item. The add button appends a blank row. When the rows are
 * filled, Up finishes with RESULT_OK and returns the trimmed, upper-cased entries under the same
 * extra. With a row left blank, Up finishes with RESULT_CANCELED.
 */
package com.alnevex.myluckyapp.wheel.customize

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alnevex.myluckyapp.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WheelCustomizeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun profileWithADateOfBirth() {
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.timeInMillis
        app.getSharedPreferences("MYLUCKYAPP", 0).edit().putLong("profile_dob", dob).commit()
    }

    private fun start(vararg words: String): WheelCustomizeActivity {
        val intent = Intent(app, WheelCustomizeActivity::class.java)
            .putStringArrayListExtra("list", arrayListOf(*words))
        return Robolectric.buildActivity(WheelCustomizeActivity::class.java, intent).setup().get()
    }

    /** The text of each row on screen, after a layout pass. */
    private fun rows(activity: WheelCustomizeActivity): List<EditText> {
        // Idling, then measuring and laying out, makes the RecyclerView bind its rows, including
        // one just added by the button.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<EditText>(R.id.edit_text) }
    }

    @Test
    fun theListIsEditedAndUpReturnsIt() {
        val activity = start("TEA", "COFFEE")
        assertEquals(listOf("TEA", "COFFEE"), rows(activity).map { it.text.toString() })

        activity.findViewById<FloatingActionButton>(R.id.addInputButton).performClick()
        val rows = rows(activity)
        assertEquals(listOf("TEA", "COFFEE", ""), rows.map { it.text.toString() })
        // The trailing space and the lower case are expected to come back as "WATER".
        rows[2].setText("water ")

        shadowOf(activity).clickMenuItem(android.R.id.home)
        // The activity finishes in both tests. Only the result code tells a returned list from a
        // cancel.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("TEA", "COFFEE", "WATER"), shadowOf(activity).resultIntent.getStringArrayListExtra("list"))
    }

    @Test
    fun upCancelsWhileARowIsBlank() {
        val activity = start("TEA", "COFFEE")
        activity.findViewById<FloatingActionButton>(R.id.addInputButton).performClick()
        // The added third row stays blank, which is what makes Up cancel.
        assertEquals(3, rows(activity).size)

        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
