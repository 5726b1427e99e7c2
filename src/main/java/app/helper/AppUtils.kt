/*
 * Static helpers for the app's screens: some turn SharedPreferences values into cold Flows, others
 * launch the Info screen for a horoscope sign, read SQLite change counts, pick Material corner
 * shapes, store Cloud Bridge settings and format or parse dates. Each preference observer has two
 * paths. When the preferences object is an ObservablePreferences, its changes flow of keys is
 * used; otherwise a callbackFlow registers a change listener, sends the current value, and
 * unregisters when collection stops. Both paths end in distinctUntilChanged. The horoscope
 * launcher uses its notification id as an index into HoroscopeResources.signs and packs the
 * looked-up texts into an InfoItem for InfoActivity.
 */
package app.helper

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewParent
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.info.InfoActivity
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.suspendCancellableCoroutine
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import preferences.ObservablePreferences
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import model.InfoItem
import com.alnevex.myluckyapp.log.format.ComponentLogger
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.MaterialShapeUtils
import com.google.android.material.shape.RoundedCornerTreatment
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Abstract and with no instance members, so its helpers are reached only through the companion, as
 * static members from Java.
 */
abstract class AppUtils {

    companion object {

        @JvmField
        var enabled: Boolean = false

        /**
         * Suspends until the producer's channel is closed and then runs [block],
         * also when the waiting coroutine is cancelled.
         */
        suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
            // Precondition: the call must come from the producer coroutine itself, otherwise check
            // throws IllegalStateException before anything is registered.
            check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
            try {
                // Resumes only when the channel closes. A channel accepts one invokeOnClose
                // handler, so registering a second one on the same scope throws. Cancelling the
                // waiting coroutine leaves this suspension with CancellationException, and finally
                // still runs block.
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                block()
            }
        }

        /**
         * Maps 0 to rounded and 1 to cut; any other value, such as 5 or -1, falls back to rounded.
         */
        fun createByType(type: Int): CornerTreatment = when (type) {
            0 -> RoundedCornerTreatment()
            1 -> CutCornerTreatment()
            else -> RoundedCornerTreatment()
        }

        fun getDefaultTitle(context: Context): String {
            return context.getString(R.string.title)
        }



        /**
         * Reads how many rows the last `INSERT`, `UPDATE` or `DELETE` statement changed.
         * @param connection The open connection.
         * @return The change count.
         */
        fun getChangeCount(connection: SupportSQLiteDatabase): Int =

            connection.query("SELECT changes()").use { statement ->

                statement.moveToFirst()

                // changes() yields one row whose column 0 holds the count for the latest INSERT,
                // UPDATE or DELETE on this connection. use closes the cursor even if reading
                // throws.
                statement.getLong(0).toInt()

            }



        /**
         * Builds one InfoItem from the sign's texts and opens InfoActivity with it, so nothing is
         * returned to the caller.
         */
        fun showHoroscopeInfo(
            context: Context,
            resources: HoroscopeResources,
            notificationId: Int,
            analyticsName: String,
            iconRes: Int,
            subTitle: String,
            date: Long
        ) {
            // notificationId doubles as the index into signs; getOrNull turns an index outside the
            // list into an empty sign label instead of an exception.
            val sign = HoroscopeResources.signs.getOrNull(notificationId)?.let { resources.context.getString(it.labelRes) } ?: ""
            // level and label are looked up with the same id as the sign, so all three must refer
            // to the same entry.
            val horoscopeLevel = resources.level(notificationId)
            val horoscopeInfo = resources.label(notificationId)
            // Combines both parts with an underscore, for example analyticsName "daily" and id 3
            // give "daily_3".
            val notificationTitle = "${analyticsName}_$notificationId"
            val contentPrefix = context.getString(R.string.horoscope_title_prefix)



            val rating = Rating(iconRes)
            val notificationLevel = RatingLevel(horoscopeLevel, false)



            // Uses the same index as the sign label and gives an empty string when it is out of
            // range. Otherwise each (month, day) pair is formatted by formatRange and the two are
            // joined as "start - end".
            val dateRange = HoroscopeResources.signs.getOrNull(notificationId)?.let { horoscopeEntry ->

                val (startMonth, startDay) = horoscopeEntry.startDate

                val startStr = HoroscopeResources.formatRange(startMonth, startDay)

                val (endMonth, endDay) = horoscopeEntry.endDate

                val endStr = HoroscopeResources.formatRange(endMonth, endDay)

                "$startStr - $endStr"

            } ?: ""



            // The Info screen's item for the sign.

            val ratingNotification = InfoItem(

                notificationTitle,

                date,
                contentPrefix,

                horoscopeInfo,
                subTitle,

                horoscopeInfo,

                rating,

                sign,

                notificationLevel,

                dateRange

            )



            // The intent carries the whole item, so the screen needs no further lookups.
            val intent = InfoActivity.createIntent(context, ratingNotification)
            context.startActivity(intent)



        }

        /** Emits the string stored under [key] whenever it changes. */
        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmStatic fun observeString(sharedPreferences: SharedPreferences, key: String): Flow<String?> {

            // On this path a value is emitted only when changes delivers this key, and the read
            // happens then. mapLatest drops a read still running when a newer change for the key
            // arrives.
            return if (sharedPreferences is ObservablePreferences) {

                sharedPreferences.changes
                    .filter { it == key }
                    .mapLatest { sharedPreferences.getString(key, null) }
                    .distinctUntilChanged()

            } else {

                callbackFlow {
                    // The listener is called for every key, so the key is compared first. trySend
                    // is used because the callback cannot suspend; if the buffer is full the value
                    // is dropped.
                    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                        if (changedKey == key) trySend(sharedPreferences.getString(key, null))
                    }
                    // Registering before the first read means a change made in between is still
                    // delivered; a resulting repeat of the same value is removed by
                    // distinctUntilChanged.
                    sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                    // Gives each collector the current value at once, which is null when the key
                    // is absent.
                    send(sharedPreferences.getString(key, null))
                    // Keeps the producer suspended, and the listener referenced, until collection
                    // stops. SharedPreferences does not hold listeners strongly, so this reference
                    // keeps it alive.
                    awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
                }.distinctUntilChanged()

            }
        }

        /** Emits the int stored under [key], or [defaultValue], whenever it changes. */
        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmStatic fun observeInt(
            sharedPreferences: SharedPreferences,
            key: String,
            defaultValue: Int
        ): Flow<Int> {

            // Same two paths as observeString, but an absent key reads as defaultValue, for
            // example 0 with a default of 0.
            return if (sharedPreferences is ObservablePreferences) {

                sharedPreferences.changes
                    .filter { it == key }
                    .mapLatest { sharedPreferences.getInt(key, defaultValue) }
                    .distinctUntilChanged()

            } else {

                callbackFlow {
                    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                        if (changedKey == key) trySend(sharedPreferences.getInt(key, defaultValue))
                    }
                    sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                    send(sharedPreferences.getInt(key, defaultValue))
                    awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
                }.distinctUntilChanged()
            }
        }

        /** Emits the long stored under [key], or [defaultValue], whenever it changes. */
        @JvmStatic fun observeLong(
            sharedPreferences: SharedPreferences,
            key: String,
            defaultValue: Long
        ): Flow<Long> = callbackFlow {
            // Always uses the listener path, even for ObservablePreferences, so the current value
            // is sent first.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                if (changedKey == key) trySend(sharedPreferences.getLong(key, defaultValue))
            }
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
            send(sharedPreferences.getLong(key, defaultValue))
            awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.distinctUntilChanged()

        /** Emits the string stored under [key], or [defValue], whenever it changes. */
        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmStatic fun observeStringOrDefault(
            prefs: SharedPreferences,
            key: String,
            defValue: String
        ): Flow<String> {
            // The elvis keeps the flow non-null when the stored string is null, since getString
            // may return null in that case.
            return if (prefs is ObservablePreferences) {

                prefs.changes
                    .filter { it == key }
                    .mapLatest { prefs.getString(key, defValue) ?: defValue }
                    .distinctUntilChanged()

            } else {

                callbackFlow {
                    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                        if (changedKey == key) trySend(prefs.getString(key, defValue) ?: defValue)
                    }
                    prefs.registerOnSharedPreferenceChangeListener(listener)
                    send(prefs.getString(key, defValue) ?: defValue)
                    awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
                }.distinctUntilChanged()
            }
        }

        /**
         * Walks the view's ancestors and sets the drawable's parent absolute elevation, which its
         * elevation overlay is based on.
         */
        fun updateShapeDrawableAncestorScroll(view: View, shapeDrawable: MaterialShapeDrawable) {
            MaterialShapeUtils.setParentAbsoluteElevation(view, shapeDrawable)
        }






        fun saveCloudBridgeCredentials(map: HashMap<String, Any?>) {
            // Needs the Facebook SDK to be initialised, because the application context is taken
            // from it.
            val context = FacebookSdk.getApplicationContext()
            // Mode 0 opens the file as private to the app.
            val prefs: SharedPreferences = context.getSharedPreferences(
                "com.facebook.sdk.CloudBridgeSavedCredentials",
                0
            ) ?: return


            val datasetID = map["dataset_id"]
            val url = map["endpoint"]
            val accessKey = map["access_key"]

            // All three entries are required; if any is missing, nothing is written and nothing is
            // logged.
            if (datasetID == null || url == null || accessKey == null) {
                return
            }

            val editor: SharedPreferences.Editor = prefs.edit()
            // Values arrive as Any?, so each one is stored as its toString() text.
            editor.putString("dataset_id", datasetID.toString())
            editor.putString("endpoint", url.toString())
            editor.putString("access_key", accessKey.toString())
            // apply updates the in-memory values at once and writes to disk in the background,
            // without reporting failure.
            editor.apply()

            // The access key itself is not written to the log.
            Logger.Companion.log(
                LoggingBehavior.APP_EVENTS,
                "O2.b",
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                datasetID,
                url,
                "<redacted>"
            )
        }



        fun attachDefaultListener(
            textview: app.color.ColorHolder,
            radius: Int
        ) {
            // Forwards radius unchanged with an empty callback, so nothing runs in response.
            textview.showSnackbar(radius, {})
        }



        /** Formats a Unix-millisecond timestamp as yyyy-MM-dd using the system default locale. */
        @JvmStatic fun formatDate(dateMillis: Long): String = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dateMillis) }.getOrDefault("")

        /** Formats a Calendar using [pattern] and the system default locale. */
        @JvmStatic fun Calendar.formatCalendar(pattern: String): String = runCatching { SimpleDateFormat(pattern, Locale.getDefault()).format(this.time) }.getOrDefault("")

        /**
         * Parses [dateString] as a date using [dateFormat] and [locale]. On success an
         * info message is logged only when it is not blank (never, as it is empty); a
         * failure is logged and null is returned.
         */
        fun parseDate(dateString: String?, dateFormat: String, locale: Locale): Date? = runCatching { SimpleDateFormat(dateFormat, locale).parse(dateString) }
            .onSuccess { d -> if (!"".isBlank()) { ComponentLogger.logInfo(dateString, "") } }
            .onFailure { e -> ComponentLogger.logError(dateString, e) }
            .getOrNull()
    }
}
