/*
 * Robolectric tests of WheelActivity covering spinning, elimination, picking presets, editing the
 * list in WheelCustomizeActivity and creating or saving lists through dialogs. Spins finish by
 * advancing the main looper's clock, and dialogs are read with ShadowDialog.getLatestDialog after
 * idling. Preset storage finishes asynchronously, so tests poll with waitUntil until wheel.db has
 * been read or PresetRepository.selectedPreset shows the change. The preset name under
 * "default.wheel.preset" in the app's SharedPreferences decides what a newly started WheelActivity
 * shows. Names come back upper-cased, so "odds" is stored as "ODDS".
 */
package com.alnevex.myluckyapp.wheel

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.wheel.preset.PresetRepository
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.waitUntil
import com.alnevex.myluckyapp.wheel.customize.WheelCustomizeActivity
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity
import com.alnevex.myluckyapp.wheel.view.SpinWheelView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WheelActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun profileWithADateOfBirth() {
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.timeInMillis
        app.getSharedPreferences("MYLUCKYAPP", 0).edit().putLong("profile_dob", dob).commit()
    }

    /** Taps the wheel and runs the main looper's clock past the longest spin (10 s). */
    private fun spin(activity: WheelActivity): String {
        // A click on the wheel view starts a spin.
        activity.findViewById<View>(R.id.wheelView).performClick()
        // idleFor moves the looper's clock forward, which runs the spin's frames and its end
        // callback. Afterwards wheelResultText holds the landed segment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        return activity.findViewById<TextView>(R.id.wheelResultText).text.toString()
    }

    @Test
    fun aTapSpinsTheWheelAndShowsASegmentOfThePreset() {
        val activity = Robolectric.buildActivity(WheelActivity::class.java).setup().get()
        val wheel = activity.findViewById<SpinWheelView>(R.id.wheelView)
        val segments = wheel.segments
        // With only a date of birth stored, the wheel starts with three segments.
        assertEquals(3, segments.size)

        val result = spin(activity)
        assertTrue(result, result in segments)
        // The copy button is expected to be visible once a result is shown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.wheelCopyButton).visibility)
        // The spin is over: the buttons take taps again.
        assertTrue(activity.findViewById<View>(R.id.customizePresetBtn).isEnabled)
        assertTrue(activity.findViewById<View>(R.id.wheelNowButton).isClickable)
        // Without elimination, a spin leaves the segments as they were.
        assertEquals(segments, wheel.segments)
    }

    @Test
    fun eliminationRemovesTheLandedSegmentAtTheNextSpin() {
        val activity = Robolectric.buildActivity(WheelActivity::class.java).setup().get()
        val wheel = activity.findViewById<SpinWheelView>(R.id.wheelView)
        val segments = wheel.segments
        // Turns elimination on before the first spin.
        activity.findViewById<MaterialButton>(R.id.wheelEliminationButton).performClick()

        val first = spin(activity)
        assertTrue(first, first in segments)
        val second = spin(activity)
        // Subtracting an element from a List removes its first occurrence. Removal is checked only
        // after the second spin, when the landed segment must be gone.
        assertEquals(segments - first, wheel.segments)
        assertTrue(second, second in wheel.segments)
    }

    @Test
    fun pickingASeededPresetReplacesTheSegments() {
        val activity = Robolectric.buildActivity(WheelActivity::class.java).setup().get()
        // This button opens the preset picker, and its text shows the current preset's name.
        val presetsButton = activity.findViewById<MaterialButton>(R.id.wheelRepeatTurnButton)
        var dialog: AlertDialog? = null
        var position = -1
        // The saved presets reach the picker once wheel.db is seeded and read.
        waitUntil {
            presetsButton.performClick()
            dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val adapter = dialog!!.listView.adapter
            position = (0 until adapter.count).firstOrNull { (adapter.getItem(it) as WheelDbEntity).name == "0..9" } ?: -1
            position >= 0
        }
        assertTrue(position >= 0)
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog!!.listView
        // performItemClick selects the row. The positive button then confirms the choice.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog!!.isShowing)
        // The "0..9" preset expands to ten segments, "0" through "9".
        assertEquals((0..9).map { it.toString() }, activity.findViewById<SpinWheelView>(R.id.wheelView).segments)
        assertEquals("0..9", presetsButton.text.toString())
        val preferences = app.getSystemService(SharedPreferences::class.java.name) as SharedPreferences
        // The choice is stored under "default.wheel.preset" for the next start.
        assertEquals("0..9", preferences.getString("default.wheel.preset", null))
    }

    @Test
    fun numbersStayPickedWhenTheWheelStartsAgain() {
        val first = Robolectric.buildActivity(WheelActivity::class.java).setup()
        // This test does not poll. NUMBERS must be listed on the first open, or first {} throws
        // NoSuchElementException.
        first.get().findViewById<MaterialButton>(R.id.wheelRepeatTurnButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as WheelDbEntity).name == "NUMBERS" }
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The first activity is torn down fully, so the next one can only rebuild from the stored
        // name.
        first.pause().stop().destroy()
        // The app's collector turns the stored name back into the preset the next start shows.
        val presets = app.getSystemService(PresetRepository::class.java.name) as PresetRepository
        waitUntil { presets.selectedPreset?.name == "NUMBERS" }

        val activity = Robolectric.buildActivity(WheelActivity::class.java).setup().get()
        // The new wheel shows the values of the NUMBERS preset the repository holds.
        assertEquals(presets.numbersPreset.values, activity.findViewById<SpinWheelView>(R.id.wheelView).segments)
        assertEquals("NUMBERS", activity.findViewById<MaterialButton>(R.id.wheelRepeatTurnButton).text.toString())
        val preferences = app.getSystemService(SharedPreferences::class.java.name) as SharedPreferences
        assertEquals("NUMBERS", preferences.getString("default.wheel.preset", null))
    }

    /** Taps the customize button, then the dialog's [button], and opens the editor it starts. */
    private fun openEditor(activity: WheelActivity, button: Int): WheelCustomizeActivity {
        // The customize dialog's positive button leads to New list. Negative edits the wheel's
        // current list, and neutral resumes the last edited list.
        activity.findViewById<View>(R.id.customizePresetBtn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // peek leaves the Intent queued. editTheList later takes it with
        // nextStartedActivityForResult to route the editor's result back, so the two calls must
        // stay in this order.
        val intent = shadowOf(activity).peekNextStartedActivityForResult().intent
        return Robolectric.buildActivity(WheelCustomizeActivity::class.java, intent).setup().get()
    }

    /** Opens the editor on the wheel's list, types "tea" into the first row, leaves with [leave] and hands the result back. */
    private fun editTheList(activity: WheelActivity, leave: (WheelCustomizeActivity) -> Unit) {
        val editor = openEditor(activity, DialogInterface.BUTTON_NEGATIVE)
        val rows = editor.findViewById<RecyclerView>(R.id.recyclerView)
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // Replaces the first item with "tea". The editor returns it as "TEA".
        rows.getChildAt(0).findViewById<EditText>(R.id.edit_text).setText("tea")
        leave(editor)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // receiveResult hands the editor's result code and Intent to the wheel activity as if the
        // editor had returned to it.
        shadowOf(activity).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backFromTheEditorLeavesTheWheelAndResumeLastListReopensTheList() {
        val activity = Robolectric.buildActivity(WheelActivity::class.java).setup().get()
        val wheel = activity.findViewById<SpinWheelView>(R.id.wheelView)
        val segments = wheel.segments
        // Back returns no list, so the wheel keeps its segments.
        editTheList(activity) { it.onBackPressedDispatcher.onBackPressed() }
        assertEquals(segments, wheel.segments)

        val resumed = openEditor(activity, DialogInterface.BUTTON_NEUTRAL)
        // The edit was kept as the last list even though it did not reach the wheel. For segments
        // [a, b, c], the neutral button starts the editor with ["TEA", b, c].
        assertEquals(listOf("TEA") + segments.drop(1), resumed.intent.getStringArrayListExtra("list"))
    }

    @Test
    fun upWithACompleteListPutsItOnTheWheel() {
        val activity = Robolectric.buildActivity(WheelActivity::class.java).setup().get()
        val wheel = activity.findViewById<SpinWheelView>(R.id.wheelView)
        val segments = wheel.segments
        // Up with every row filled returns RESULT_OK, so the wheel takes the edited list.
        editTheList(activity) { shadowOf(it).clickMenuItem(android.R.id.home) }
        assertEquals(listOf("TEA") + segments.drop(1), wheel.segments)
    }

    private fun latestDialog(): AlertDialog {
        // Idles first so the dialog shown by the previous click exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun title(dialog: AlertDialog) =
        dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /** Customize → New list → Numbers: the two-number dialog. */
    private fun openNumbersDialog(activity: WheelActivity): AlertDialog {
        activity.findViewById<View>(R.id.customizePresetBtn).performClick()
        // The positive button of the customize dialog opens the "New list" chooser.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val chooser = latestDialog()
        assertEquals("New list", title(chooser))
        val list = chooser.listView
        // The chooser offers Numbers first and then Custom, so item 0 picks Numbers.
        assertEquals(listOf("Numbers", "Custom"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0L)
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return latestDialog()
    }

    @Test
    fun newListNumbersPutsTheTypedRangeOnTheWheel() {
        val activity = Robolectric.buildActivity(WheelActivity::class.java).setup().get()
        val dialog = openNumbersDialog(activity)
        assertEquals("Number range", title(dialog))
        val from = dialog.findViewById<EditText>(R.id.numbers_from)!!
        val to = dialog.findViewById<EditText>(R.id.numbers_to)!!
        val create = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Create", create.text.toString())
        // Create stays disabled while both fields are empty.
        assertFalse(create.isEnabled)

        from.setText("9")
        to.setText("3")
        assertFalse(create.isEnabled)
        // Setting 9 as "from" and 3 as "to" is rejected, and the error is shown on the "to" field.
        assertEquals("The first number must be smaller than the second",
            dialog.findViewById<TextInputLayout>(R.id.numbers_to_layout)!!.error.toString())

        to.setText("12")
        // Setting 9 to 12 is valid, so Create is enabled.
        assertTrue(create.isEnabled)
        create.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // The range is inclusive: 9..12 gives four segments.
        assertEquals(listOf("9", "10", "11", "12"), activity.findViewById<SpinWheelView>(R.id.wheelView).segments)
    }

    /** Puts 1..3 on the wheel through Customize → New list → Numbers, then taps the save/edit button once it takes taps. */
    private fun putOneToThreeOnTheWheelAndTapSave(activity: WheelActivity): AlertDialog {
        val numbers = openNumbersDialog(activity)
        numbers.findViewById<EditText>(R.id.numbers_from)!!.setText("1")
        numbers.findViewById<EditText>(R.id.numbers_to)!!.setText("3")
        numbers.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val saveButton = activity.findViewById<MaterialButton>(R.id.wheelRepeatButton)
        // The save button becomes enabled only after the new list is applied, which happens
        // asynchronously.
        waitUntil { saveButton.isEnabled }
        saveButton.performClick()
        return latestDialog()
    }

    @Test
    fun saveAsStoresTheNewListUnderTheTypedName() {
        val activity = Robolectric.buildActivity(WheelActivity::class.java).setup().get()
        val dialog = putOneToThreeOnTheWheelAndTapSave(activity)
        assertEquals("Save as", title(dialog))
        val name = dialog.findViewById<EditText>(R.id.edit_text)!!
        val layout = dialog.findViewById<TextInputLayout>(R.id.text_input)!!
        val save = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // An empty name cannot be saved.
        assertFalse(save.isEnabled)

        name.setText("numbers")
        assertFalse(save.isEnabled)
        // "numbers" is rejected as reserved even in lower case, matching the built-in NUMBERS
        // preset's name.
        assertEquals("This name is reserved", layout.error.toString())
        name.setText("")
        assertFalse(save.isEnabled)
        // An empty name gives a different error from a reserved one.
        assertEquals("Enter a valid value", layout.error.toString())

        name.setText("odds")
        assertTrue(save.isEnabled)
        assertEquals("Save", save.text.toString())
        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)

        // The presets picker offers the new preset with the range.
        val presetsButton = activity.findViewById<MaterialButton>(R.id.wheelRepeatTurnButton)
        var saved: WheelDbEntity? = null
        waitUntil {
            presetsButton.performClick()
            val list = latestDialog().listView
            // The name typed as "odds" is looked for as "ODDS".
            saved = (0 until list.adapter.count).map { list.adapter.getItem(it) as WheelDbEntity }.firstOrNull { it.name == "ODDS" }
            saved != null
        }
        assertEquals(listOf("1", "2", "3"), saved!!.values)
    }

    @Test
    fun aRenamedPresetStaysTheWheelsPresetWhenTheWheelStartsAgain() {
        val first = Robolectric.buildActivity(WheelActivity::class.java).setup()
        val save = putOneToThreeOnTheWheelAndTapSave(first.get())
        // The same save flow as in the previous test, with the name "odds".
        save.findViewById<EditText>(R.id.edit_text)!!.setText("odds")
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val presets = app.getSystemService(PresetRepository::class.java.name) as PresetRepository
        // The test waits until the saved preset has become the repository's selection before
        // renaming it.
        waitUntil { presets.selectedPreset?.name == "ODDS" }

        // The same button now edits the saved preset's name.
        first.get().findViewById<View>(R.id.wheelRepeatButton).performClick()
        val edit = latestDialog()
        assertEquals("Edit name", title(edit))
        edit.findViewById<EditText>(R.id.edit_text)!!.setText("odd")
        // The rename is written to wheel.db asynchronously, so the next lines poll for it.
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        first.pause().stop().destroy()
        // The app's start-up lookup finds the new name in wheel.db.
        waitUntil { presets.selectedPreset?.name == "ODD" }

        val activity = Robolectric.buildActivity(WheelActivity::class.java).setup().get()
        assertEquals("ODD", activity.findViewById<MaterialButton>(R.id.wheelRepeatTurnButton).text.toString())
        assertEquals(listOf("1", "2", "3"), activity.findViewById<SpinWheelView>(R.id.wheelView).segments)
        val preferences = app.getSystemService(SharedPreferences::class.java.name) as SharedPreferences
        // The stored default follows the rename, so a start reads "ODD" and not the old name.
        assertEquals("ODD", preferences.getString("default.wheel.preset", null))
    }
}
