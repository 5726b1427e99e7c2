/*
 * Robolectric tests that call onReceive on NextRollAlarmReceiver and BootCompletedReceiver
 * directly with the application context, then read the shadowed NotificationManager and
 * AlarmManager. A date of birth stored under "profile_dob" in the "MYLUCKYAPP" preferences decides
 * whether notification 1 is posted, but an alarm must be pending either way. The shared check
 * assertNextRollScheduled expects that alarm at 08:00, so the tests that use it must not change
 * the notification time first.
 */
package com.alnevex.myluckyapp.components.nextroll

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import app.notifications.NotificationTimePreference
import app.time.TimeOfDay
import com.alnevex.myluckyapp.components.bootcompleted.BootCompletedReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NextRollAlarmReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun allowNotifications() {
        // Runs before every test so the runtime permission cannot block posting. The test without
        // a date of birth therefore shows that the missing profile alone leaves notification 1
        // empty.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun saveDateOfBirth() {
        // Calendar months are zero-based constants, and set(year, month, day) keeps the current
        // time of day. Only the date takes part here.
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.timeInMillis
        // Mode 0 is private. commit() writes synchronously, so the receiver called on the next
        // line already reads the date of birth.
        app.getSharedPreferences("MYLUCKYAPP", 0).edit().putLong("profile_dob", dob).commit()
    }

    /** The next alarm is due within a day, at the notification time (08:00 unless changed). */
    private fun assertNextRollScheduled() {
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        assertNotNull(alarm)
        val now = System.currentTimeMillis()
        // The window (now, now + 86 400 000 ms] accepts only the next occurrence of the
        // notification time. It rules out a time already past today and anything more than a day
        // ahead.
        assertTrue(alarm!!.triggerAtTime > now && alarm.triggerAtTime <= now + 24 * 60 * 60 * 1000L)
        val due = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // Hour and minute are read in the default time zone, the same one Calendar.getInstance
        // uses when it schedules by local time.
        assertEquals(8, due.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, due.get(Calendar.MINUTE))
    }

    @Test
    fun theAlarmPostsTheDailyNotificationAndSchedulesTheNextRoll() {
        saveDateOfBirth()
        NextRollAlarmReceiver().onReceive(app, Intent(app, NextRollAlarmReceiver::class.java))
        // The receiver is expected to post under id 1 on the "myluckyapp" channel.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertNotNull(notification)
        assertEquals("myluckyapp", notification.channelId)
        assertNextRollScheduled()
    }

    @Test
    fun withoutADateOfBirthNothingIsPostedButTheNextRollIsScheduled() {
        NextRollAlarmReceiver().onReceive(app, Intent(app, NextRollAlarmReceiver::class.java))
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1))
        assertNextRollScheduled()
    }

    @Test
    fun aTimeNotLaterThanNowGoesToTomorrowAndALaterOneStaysToday() {
        // Keeps the current minute from changing between the set time and the alarm.
        while (Calendar.getInstance().get(Calendar.SECOND) >= 55) Thread.sleep(500)
        val time = app.getSystemService(NotificationTimePreference::class.java.name) as NotificationTimePreference
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val day = 24 * 60 * 60 * 1000L
        // The alarm delivered within its own minute, a time one minute on, a time one minute back.
        for ((offset, dueWithin) in listOf(0 to (day - 60_000L..day), 1 to (0L..120_000L), -1 to (day - 120_000L..day))) {
            // Worked case at 14:30:20. Offset 0 stores 14:30, which is not later than now, so the
            // alarm is tomorrow at 14:30:00, day minus 20 s away. Offset +1 stores 14:31, which is
            // 40 s away today. Offset -1 stores 14:29, which is tomorrow, day minus 80 s away.
            val at = Calendar.getInstance().apply { add(Calendar.MINUTE, offset) }
            // Each iteration overwrites the stored time, and onReceive reschedules from it. The
            // alarm read back therefore reflects only the value just set.
            time.timePreference.value = TimeOfDay(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
            NextRollAlarmReceiver().onReceive(app, Intent(app, NextRollAlarmReceiver::class.java))
            val due = alarms.peekNextScheduledAlarm()!!.triggerAtTime
            assertTrue("offset $offset", due - System.currentTimeMillis() in dueWithin)
        }
    }

    @Test
    fun afterARebootTheNextRollIsScheduled() {
        // Only the boot action is sent, and no date of birth is stored. The boot receiver must
        // schedule the roll on its own.
        BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNextRollScheduled()
    }
}
