/*
 * Checks what MainApplication sets up when it starts. Each listed class name is looked up through
 * getSystemService and must return an instance of that class. The launch must be recorded in the
 * presence preferences. The sample wheel presets are written in the background, so WheelDB is
 * polled on Dispatchers.IO until every sample name is found, and then the digits preset's values
 * are checked.
 */
package com.alnevex.myluckyapp

import android.content.SharedPreferences
import app.horoscope.ElementStrings
import app.horoscope.GemstoneSet
import app.icons.IconResources
import app.lookup.SearchResults
import app.notifications.AlarmScheduler
import app.notifications.NotificationPermissionChecker
import app.notifications.NotificationTimePreference
import app.notifications.SettingsHolder
import app.personal.PersonalLuckManager
import app.prefs.HiddenLucksRegistry
import app.prefs.HiddenLucksStore
import app.prefs.PreferencesHolder
import app.profile.ProfileManager
import app.remoteconfig.RemoteConfigManager
import app.review.ReviewPrompter
import app.wheel.preset.PresetRepository
import com.alnevex.myluckyapp.astrology.color.ColorQuotesProvider
import com.alnevex.myluckyapp.astrology.color.ColorResources
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources
import com.alnevex.myluckyapp.astrology.rune.RuneResources
import com.alnevex.myluckyapp.astrology.zodiac.ZodiacResources
import com.alnevex.myluckyapp.components.config.ConfigManager
import com.alnevex.myluckyapp.components.favourites.FavouritesManager
import com.alnevex.myluckyapp.components.presence.PresenceStore
import com.alnevex.myluckyapp.components.theme.Theme
import com.alnevex.myluckyapp.components.timechange.TimeChangeReceiver
import com.alnevex.myluckyapp.components.updater.AppUpdateHandler
import com.alnevex.myluckyapp.dictionary.DictionaryHandlerProvider
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import com.alnevex.myluckyapp.prefs.PreferenceStore
import com.alnevex.myluckyapp.wheel.color.WheelColorManager
import com.alnevex.myluckyapp.wheel.config.WheelConfig
import com.alnevex.myluckyapp.wheel.data.WheelDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    @Test
    fun startServesEveryLookedUpServiceSeedsThePresetsAndCountsTheLaunch() {
        // RuntimeEnvironment's Application must be MainApplication for the cast to succeed.
        val app = RuntimeEnvironment.getApplication() as MainApplication

        // Every key a screen, receiver or factory looks up answers the class the caller casts to.
        val keys = listOf(
            AlarmScheduler::class.java, AppUpdateHandler::class.java, ColorQuotesProvider::class.java,
            ColorResources::class.java, ConfigManager::class.java, DictionaryHandlerProvider::class.java,
            FavouritesManager::class.java, HiddenLucksRegistry::class.java, HiddenLucksStore::class.java,
            HoroscopeResources::class.java, ElementStrings::class.java, IconResources::class.java,
            LuckCalculator::class.java, NotificationPermissionChecker::class.java,
            NotificationTimePreference::class.java, PersonalLuckManager::class.java, PreferenceStore::class.java,
            PreferencesHolder::class.java, PresenceStore::class.java, PresetRepository::class.java,
            ProfileManager::class.java, RemoteConfigManager::class.java, ReviewPrompter::class.java,
            RuneResources::class.java, SearchResults::class.java, SettingsHolder::class.java,
            SharedPreferences::class.java, Theme::class.java, TimeChangeReceiver::class.java,
            WheelColorManager::class.java, WheelConfig::class.java, WheelDB::class.java,
            GemstoneSet::class.java, ZodiacResources::class.java
        )
        for (key in keys) {
            // isInstance is false for null, so a missing service fails too; the class name is the
            // failure message.
            assertTrue(key.name, key.isInstance(app.getSystemService(key.name)))
        }

        val preferences = app.getSharedPreferences("MYLUCKYAPP", 0)
        // After this single start presence.alk reads 1 and presence.alt holds a positive value.
        assertEquals(1L, preferences.getLong("presence.alk", 0L))
        assertTrue(preferences.getLong("presence.alt", 0L) > 0L)

        // The sample presets are written off the main thread.
        val wheelDb = app.getSystemService(WheelDB::class.java.name) as WheelDB
        // The names the sample presets are stored under; the months and zodiac titles are stored
        // upper-cased.
        val samples = listOf("0..9", "\u270a\u270b\u270c", "\u2196\u2191\u2197\u2193\u2199\u2190\u2198\u2192",
            "\u2680\u2681\u2682\u2683\u2684\u2685", app.getString(R.string.preset_months_title).uppercase(),
            app.getString(R.string.preset_zodiac_title).uppercase())
        var stored = emptyList<String>()
        // Up to 50 tries, 100 ms apart (about 5 s), until all samples are found.
        for (attempt in 0 until 50) {
            // The lookups run on Dispatchers.IO, off the test thread.
            stored = runBlocking(Dispatchers.IO) { samples.filter { wheelDb.find(it) != null } }
            if (stored.size == samples.size) break
            Thread.sleep(100)
        }
        // filter keeps the samples' order, so a full match equals the list itself.
        assertEquals(samples, stored)
        val digits = runBlocking(Dispatchers.IO) { wheelDb.find("0..9") }!!
        // The digits preset holds "0" to "9" in order.
        assertEquals((0..9).map { it.toString() }, digits.values)
    }
}
