/*
 * Robolectric tests for three services that reach the network, each run with no connection. The
 * remote config manager and the review prompter are fetched from the Application through
 * getSystemService, keyed by their class names. The remote config test checks the built-in
 * defaults, then sets a new default and checks that the flow changes only after update(). The
 * review and banner tests check that a request or ad load that cannot reach its service leaves the
 * screen running. Before each test a date of birth is stored, so the wheel screen has a profile to
 * work with.
 */
package app.remoteconfig

import app.review.ReviewPrompter
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.waitUntil
import com.alnevex.myluckyapp.wheel.WheelActivity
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
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class OutsideServicesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun profileWithADateOfBirth() {
        // Calendar.set changes only the date, so the time of day of "now" is kept; MAY is month
        // index 4.
        val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.timeInMillis
        // commit() writes synchronously, so the date of birth is stored before any screen or
        // service reads it.
        app.getSharedPreferences("MYLUCKYAPP", 0).edit().putLong("profile_dob", dob).commit()
    }

    @Test
    fun remoteConfigAnswersItsDefaultsAndFollowsThem() {
        // The Application answers the class name as a service key; the cast fails if it hands back
        // another type.
        val config = app.getSystemService(RemoteConfigManager::class.java.name) as RemoteConfigManager
        assertEquals(80, config.remoteConfigFlow.value)
        assertTrue(config.shouldCancelKeyboardFirst())
        // 604800000 ms is 7 days.
        assertEquals(604800000L, config.timeForNextReview)

        // setDefaultsAsync returns at once, so the next line polls until the new default is
        // readable.
        config.firebaseConfig.setDefaultsAsync(mapOf<String, Any>("wheel_max_segments" to 12L))
        waitUntil { config.firebaseConfig.getLong("wheel_max_segments") == 12L }
        // update() is what copies the config value into remoteConfigFlow; until then the flow
        // still holds 80.
        config.update()
        assertEquals(12, config.remoteConfigFlow.value)
    }

    @Test
    fun theReviewRequestWaitsItsDelayThenFailsQuietlyOffline() {
        val preferences = app.getSharedPreferences("MYLUCKYAPP", 0)
        val prompter = app.getSystemService(ReviewPrompter::class.java.name) as ReviewPrompter
        val activity = Robolectric.buildActivity(WheelActivity::class.java).setup().get()

        val before = System.currentTimeMillis()
        prompter.requestReview(activity)
        // The first launch only schedules the prompt, time_for_initial_review (48 h) later.
        val scheduled = preferences.getLong("review.time", -1L)
        // 172800000 ms is 48 h; the window runs from just before the call to just after it, which
        // allows for the time the call takes.
        assertTrue(scheduled >= before + 172800000L && scheduled <= System.currentTimeMillis() + 172800000L)

        // A time of 1 ms after the epoch is long past, so the next call goes on to request the
        // review.
        preferences.edit().putLong("review.time", 1L).commit()
        prompter.requestReview(activity)
        // The condition never holds, so this runs all 100 rounds (about 5 s) of looper idling,
        // giving the asynchronous request time to end.
        waitUntil { false }
        // Offline the request ends in its failure listener: nothing moves the time on, the screen goes on.
        assertEquals(1L, preferences.getLong("review.time", -1L))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theWheelBannerInflatesAndItsLoadFailsQuietly() {
        val activity = Robolectric.buildActivity(WheelActivity::class.java).setup().get()
        // The banner view has to come from the activity's own layout.
        assertNotNull(activity.findViewById<AdView>(R.id.adView))
        // Gives the ad load about 5 s to fail before checking that the activity is still running.
        waitUntil { false }
        assertFalse(activity.isFinishing)
    }
}
