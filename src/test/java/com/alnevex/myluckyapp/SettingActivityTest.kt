package com.alnevex.myluckyapp

import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.alnevex.myluckyapp.view.CustomSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheProfileAndTheNotificationTimeAndStoresTheWheelColoursSwitch() {
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17, 9, 30, 0) }.timeInMillis
        app.getSharedPreferences("MYLUCKYAPP", 0).edit()
            .putString("profile_name", "ANNA").putLong("profile_dob", dob).putInt("profile_gender", 2).commit()

        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        assertEquals("ANNA", text(R.id.profile_name))
        assertEquals("1990-05-17", text(R.id.profile_dob))
        assertEquals("09:30", text(R.id.profile_age))
        assertTrue(text(R.id.profile_level).isNotBlank())
        assertEquals("08:00", text(R.id.setting_push_time))

        // The wheel colours row flips its switch, and the switch stores the choice.
        activity.findViewById<android.view.View>(R.id.theme_toggle_layout).performClick()
        assertTrue(activity.findViewById<CustomSwitch>(R.id.theme_toggle_switch).switchView.isChecked)
        assertTrue(app.getSharedPreferences("MYLUCKYAPP", 0).getBoolean("wheel.color.enabled", false))
    }
}
