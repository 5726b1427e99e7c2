/*
 * Serves as the app's service locator and runs its startup sequence. getSystemService looks a name
 * up in a map of lazily built services keyed by class name, and falls back to the platform for any
 * other name. onCreate sets up logging, SDKs and remote config, then wires long-running flows for
 * theme, hidden items, alarms and presets into the application's own coroutine scope. It then
 * seeds the sample wheels and finally bumps the launch counter. That order matters, because the
 * sample-wheel check reads the counter before it is incremented.
 */
package com.alnevex.myluckyapp

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import androidx.collection.ArrayMap
import app.calculator.DailyLuckCalculator
import app.dialogs.ConstantProvider
import app.horoscope.ElementStrings
import app.icons.IconResources
import app.lookup.SearchResults
import app.notifications.AlarmScheduler
import app.notifications.NotificationPermissionChecker
import app.notifications.NotificationTimePreference
import app.prefs.PreferencesHolder
import app.prefs.HiddenLucksRegistry
import app.prefs.HiddenLucksStore
import app.profile.ProfileRepository
import app.provider.ComponentProvider
import app.provider.ServiceFactory
import app.remoteconfig.RemoteConfigManager
import app.review.ReviewPrompter
import app.wheel.preset.PresetRepository
import com.alnevex.myluckyapp.components.config.ConfigManager
import com.alnevex.myluckyapp.components.favourites.FavouritesManager
import com.alnevex.myluckyapp.components.presence.PresenceStore
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import com.alnevex.myluckyapp.wheel.config.WheelConfig
import com.alnevex.myluckyapp.wheel.data.WheelDB
import java.util.Calendar
import com.alnevex.myluckyapp.analytics.Analytics
import app.notifications.NotificationChannelHelper.createAppChannel
import com.alnevex.myluckyapp.components.theme.Theme
import com.alnevex.myluckyapp.components.timechange.TimeChangeReceiver
import com.alnevex.myluckyapp.components.updater.AppUpdateHandler
import com.alnevex.myluckyapp.components.updater.AppUpdateHandlerImpl
import com.alnevex.myluckyapp.log.FileLogger
import com.alnevex.myluckyapp.log.config.LoggerConfig
import com.alnevex.myluckyapp.log.format.ComponentLogger
import com.alnevex.myluckyapp.log.level.LogLevel
import com.alnevex.myluckyapp.log.level.LogLevelBinding
import app.prefs.HiddenLucksParser
import com.alnevex.myluckyapp.months.Months
import com.alnevex.myluckyapp.prefs.PreferenceStore
import com.alnevex.myluckyapp.probe.ServiceProbe
import app.profile.ProfileManager
import com.alnevex.myluckyapp.util.prefs.observeKey
import com.alnevex.myluckyapp.util.resourceExists
import com.alnevex.myluckyapp.wheel.color.WheelColorManager
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity
import app.wheel.preset.ClearDefaultPresetContinuation
import app.wheel.preset.GenerateNumbersContinuation
import com.alnevex.myluckyapp.zodiac.DefaultZodiacSigns
import com.google.android.material.color.DynamicColors
import com.google.android.material.color.DynamicColorsOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.ConfigUpdate
import app.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.math.min

/**
 * The factory objects are cast to function types such as () -> Any, and those casts cannot be
 * checked at run time.
 */
@Suppress("UNCHECKED_CAST")
class MainApplication : Application(), CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope.
     * It is a var so that refreshScope can swap in a new job once the old one has been cancelled.
     */
    private var job: CompletableJob = SupervisorJob()

    /**
     * This is evaluated once, when the instance is built, so it holds the job that is assigned at
     * that moment.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + job

    // Services handed out through getSystemService, keyed by class name and created on first use.
    private val services = ArrayMap<String, Lazy<Any>>().apply {
        // Inside apply, `this` is the map itself, so services that take it resolve their own
        // dependencies from it lazily. The tree's factories build each service it has a kind for.
        put(HiddenLucksStore::class.java.name, lazy(ComponentProvider(this@MainApplication, this, 0)))
        // Each ComponentProvider gets the application, the map itself and an integer kind, and
        // acts as the lazy initializer for that entry.
        put(AlarmScheduler::class.java.name, lazy(ComponentProvider(this@MainApplication, this, 1)))
        put(NotificationPermissionChecker::class.java.name, lazy(ComponentProvider(this@MainApplication, this, 3)))
        put(Theme::class.java.name, lazy(ComponentProvider(this@MainApplication, this, 4)))
        put(PresenceStore::class.java.name, lazy(ComponentProvider(this@MainApplication, this, 5)))
        put(ReviewPrompter::class.java.name, lazy(ComponentProvider(this@MainApplication, this, 6)))
        // AppUpdateHandler is the one key whose entry builds an AppUpdateHandlerImpl directly,
        // with no factory object.
        put(AppUpdateHandler::class.java.name, lazy { AppUpdateHandlerImpl(this@MainApplication) })
        put(PresetRepository::class.java.name, lazy(ComponentProvider(this@MainApplication, this, 11)))
        put(HiddenLucksRegistry::class.java.name, lazy(ComponentProvider(this@MainApplication, this, 12)))
        put(SearchResults::class.java.name, lazy(ComponentProvider(this@MainApplication, this, 13)))
        // ServiceFactory is cast to () -> Any so that lazy() accepts it as an initializer, and the
        // cast result is stored under this key.
        put(WheelDB::class.java.name, lazy(ServiceFactory(this@MainApplication, 0) as () -> Any))
        put(IconResources::class.java.name, lazy(ServiceFactory(this@MainApplication, 1) as () -> Any))
        put(ElementStrings::class.java.name, lazy(ServiceFactory(this@MainApplication, 5) as () -> Any))
        put(RemoteConfigManager::class.java.name, lazy(ConstantProvider(5) as () -> Any))
        // The ProfileManager key yields a ProfileRepository. getValue throws
        // NoSuchElementException for an absent key. Insertion order does not matter, because
        // lookups happen only when a value is first read.
        put(ProfileManager::class.java.name, lazy { ProfileRepository(getValue(SharedPreferences::class.java.name).value as SharedPreferences) })
        put(PreferenceStore::class.java.name, lazy { PreferenceStore(this@MainApplication) })
        // SharedPreferences is resolved through PreferenceStore, and that single lazy result is
        // handed to every preference-backed service below.
        put(SharedPreferences::class.java.name, lazy { (getValue(PreferenceStore::class.java.name).value as PreferenceStore).preferences })
        put(PreferencesHolder::class.java.name, lazy { PreferencesHolder(getValue(SharedPreferences::class.java.name).value as SharedPreferences) })
        put(TimeChangeReceiver::class.java.name, lazy { TimeChangeReceiver(this@MainApplication) })
        put(NotificationTimePreference::class.java.name, lazy { NotificationTimePreference(getValue(SharedPreferences::class.java.name).value as SharedPreferences) })
        put(WheelColorManager::class.java.name, lazy { WheelColorManager(getValue(SharedPreferences::class.java.name).value as SharedPreferences) })
        // WheelConfig needs two other entries, so reading it first forces SharedPreferences, and
        // through it PreferenceStore, as well as RemoteConfigManager.
        put(WheelConfig::class.java.name, lazy { WheelConfig(getValue(SharedPreferences::class.java.name).value as SharedPreferences, getValue(RemoteConfigManager::class.java.name).value as RemoteConfigManager) })
        put(ConfigManager::class.java.name, lazy { ConfigManager(getValue(SharedPreferences::class.java.name).value as SharedPreferences) })
        put(FavouritesManager::class.java.name, lazy { FavouritesManager(getValue(SharedPreferences::class.java.name).value as SharedPreferences) })
        // The LuckCalculator key returns a DailyLuckCalculator that takes the profile manager and
        // a Calendar supplier cast from ConstantProvider(7).
        put(LuckCalculator::class.java.name, lazy { DailyLuckCalculator(getValue(ProfileManager::class.java.name).value as ProfileManager, ConstantProvider(7) as () -> Calendar) })
        put(com.alnevex.myluckyapp.dictionary.DictionaryHandlerProvider::class.java.name, lazy(ComponentProvider(this@MainApplication, this, 8)))
        put(app.notifications.SettingsHolder::class.java.name, lazy { app.notifications.SettingsHolder(settings.SettingsStore(getValue(SharedPreferences::class.java.name).value as SharedPreferences)) })
        put(app.personal.PersonalLuckManager::class.java.name, lazy(ComponentProvider(this@MainApplication, this, 7)))
        put(com.alnevex.myluckyapp.astrology.zodiac.ZodiacResources::class.java.name, lazy(ComponentProvider(this@MainApplication, this, 9)))
        put(com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources::class.java.name, lazy { com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources(this@MainApplication, getValue(ProfileManager::class.java.name).value as ProfileManager) })
        put(com.alnevex.myluckyapp.astrology.color.ColorResources::class.java.name, lazy { com.alnevex.myluckyapp.astrology.color.ColorResources(this@MainApplication) })
        put(com.alnevex.myluckyapp.astrology.color.ColorQuotesProvider::class.java.name, lazy { com.alnevex.myluckyapp.astrology.color.ColorQuotesProvider(this@MainApplication) })
        put(com.alnevex.myluckyapp.astrology.rune.RuneResources::class.java.name, lazy(ServiceFactory(this@MainApplication, 4) as () -> Any))
        put(app.horoscope.GemstoneSet::class.java.name, lazy(ServiceFactory(this@MainApplication, 3) as () -> Any))
    }

    /**
     * This calls Application.onCreate and replaces the job only when it has been cancelled, so a
     * live job is kept as it is.
     */
    fun refreshScope() {
        super.onCreate()
        if (job.isCancelled) {
            job = SupervisorJob()
        }
    }

    /**
     * The first read of a known key runs that entry's initializer, and later reads return the same
     * object. For example, asking twice for Theme::class.java.name builds one Theme. An unknown
     * name, or an entry whose value is null, goes to the platform lookup.
     */
    override fun getSystemService(name: String): Any? {
        val service = services[name]?.value
        return service ?: super.getSystemService(name)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onCreate() {
        // This runs first because it performs the Application.onCreate super call.
        refreshScope()
        // The logger config is set before any later FileLogger call in this method.
        FileLogger.config = LoggerConfig(ComponentLogger, *arrayOf<LogLevel>(LogLevelBinding))
        // This starts building SharedPreferences on Dispatchers.Default. A later read on the main
        // thread, such as the one below, waits for the lazy to finish if it is still running.
        launch {
            getSystemService(SharedPreferences::class.java.name)
        }
        // The providers that start Firebase and the Facebook SDK do not run everywhere (Robolectric
        // runs none); on a device these two calls return what the providers made.
        com.google.firebase.FirebaseApp.initializeApp(this)
        com.facebook.FacebookSdk.sdkInitialize(this)
        // FirebaseAnalytics is fetched only after initializeApp, and it is stored for the
        // Analytics helper.
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The manager comes from the ConstantProvider(5) entry, and the Firebase instance is read
        // from it.
        val remoteConfig = getSystemService(RemoteConfigManager::class.java.name) as RemoteConfigManager
        val firebaseConfig = remoteConfig.firebaseConfig
        // Anything thrown while the config is being set up is caught and logged at the end of this
        // block, so onCreate carries on.
        runCatching {
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
            firebaseConfig.setConfigSettingsAsync(settings)
            firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // Each realtime update from Firebase is activated straight away, and listener errors
            // go to the file log.
            firebaseConfig.addOnConfigUpdateListener(object : com.google.firebase.remoteconfig.ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    remoteConfig.firebaseConfig.activate()
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    FileLogger.error(remoteConfig, error)
                }
            })
            // remoteConfig.update() runs on every outcome. A finished fetch fires the complete
            // listener plus exactly one of the success or failure listeners, so update runs twice
            // per fetch.
            val fetchTask = firebaseConfig.fetchAndActivate()
            fetchTask.addOnCompleteListener { remoteConfig.update() }
            fetchTask.addOnSuccessListener { remoteConfig.update() }
            fetchTask.addOnFailureListener { remoteConfig.update() }
            // load() runs in the application scope on Dispatchers.Default and does not wait for
            // the fetch.
            launch {
                remoteConfig.load()
            }
        }.exceptionOrNull()?.let {
            FileLogger.error(remoteConfig, it)
        }

        // The install counts as side-loaded when neither appcompat drawable is found.
        val sideLoaded = !resourceExists(this, "abc_switch_thumb_material") &&
            !resourceExists(this, "abc_edit_text_material")
        // The flag is stored before the log line below reads it back.
        ServiceProbe.isSideLoaded = sideLoaded
        if (sideLoaded) {
            Analytics.logEvent("side_loaded")
        }
        FileLogger.log(this, "App onCreate isSL=%b", ServiceProbe.isSideLoaded)

        com.facebook.internal.Utility.getActivityName(this)
        com.facebook.internal.Validate.sdkInitialized()
        val token = com.facebook.AccessToken.getCurrentAccessToken()
        // The token counts as usable while the current time is not after its expiry. Both branches
        // end by reading the application id.
        if (token != null && !Date().after(token.expires)) {
            com.facebook.FacebookSdk.getApplicationId()
        } else {
            com.facebook.FacebookSdk.getApplicationContext()
            com.facebook.FacebookSdk.getApplicationId()
        }
        Y4.e_2.y()
        // SdkInitializer is cast to a suspend block and launched in the application scope.
        launch(block = app.provider.SdkInitializer(this, null) as suspend CoroutineScope.() -> Unit)

        val preferences = getSystemService(SharedPreferences::class.java.name) as SharedPreferences

        val nextRollHandler = getSystemService(NotificationPermissionChecker::class.java.name) as NotificationPermissionChecker
        // Notification channels exist only from API 26, so older devices skip creating one.
        if (Build.VERSION.SDK_INT >= 26) {
            val context = nextRollHandler.context
            val channelName = context.getString(R.string.notification_channel_name)
            val channelDescription = context.getString(R.string.notification_channel_description)
            val channel = createAppChannel(channelName)
            channel.description = channelDescription
            // The channel is registered through the checker's fallbackChecker, using strings read
            // from the checker's own context.
            nextRollHandler.fallbackChecker.createNotificationChannel(channel)
        }

        val theme = getSystemService(Theme::class.java.name) as Theme
        val themeJob = theme.job
        // Setup runs only when no live theme job exists, so a second onCreate does not stack
        // another collector.
        if (themeJob == null || !themeJob.isActive) {
            if (theme.supportsDynamicColors) {
                // The precondition is checked for each activity, so dynamic colours apply only
                // while isDynamicSelected() returns true.
                val options = DynamicColorsOptions.Builder()
                    .setPrecondition { _, _ -> theme.isDynamicSelected() }
                    .build()
                DynamicColors.applyToActivitiesIfAvailable(theme.application, options)
            }
            val mode = theme.themeState
            // The current mode is applied at once, so the theme is in place before the first
            // emission. flowOn(Dispatchers.Main) makes the onEach below call applyMode on the main
            // thread.
            theme.applyMode(mode.value)
            theme.job = mode
                .onEach { theme.applyMode(it) }
                .flowOn(Dispatchers.Main)
                .launchIn(this)
        }

        val luckItemSourceListManager = getSystemService(HiddenLucksStore::class.java.name) as HiddenLucksStore
        // Each new value of the "hide" key cancels any parse still running for the previous value
        // before the new one starts.
        luckItemSourceListManager.prefs.observeKey("hide")
            .mapLatest(HiddenLucksParser(luckItemSourceListManager, null) as suspend (Set<String>) -> Unit)
            .launchIn(this)

        val timeChangeReceiver = getSystemService(TimeChangeReceiver::class.java.name) as TimeChangeReceiver
        val notifyTimeManager = getSystemService(NotificationTimePreference::class.java.name) as NotificationTimePreference
        // combine first emits once both flows have produced a value, then again whenever either
        // changes. Each emission reschedules the alarm with the latest notification time.
        combine(timeChangeReceiver.timeChanges, notifyTimeManager.timePreference) { _, notifyTime ->
            (getSystemService(AlarmScheduler::class.java.name) as AlarmScheduler).scheduleNextRoll(notifyTime)
        }.launchIn(this)

        // Reading this key builds WheelColorManager now, and the returned instance is not kept.
        getSystemService(WheelColorManager::class.java.name) as WheelColorManager

        val defaultPreset = getSystemService(PresetRepository::class.java.name) as PresetRepository
        // A preset name matches the built-in default or numbers preset first, and only otherwise
        // is it looked up in the preset store. transformLatest drops a lookup still pending when a
        // new name arrives.
        defaultPreset.defaultPresetPref
            .transformLatest { name -> emit(listOf(defaultPreset.defaultPreset, defaultPreset.numbersPreset).find { it.name == name } ?: defaultPreset.presetStore.find(name)) }
            .onEach(ClearDefaultPresetContinuation(defaultPreset, null) as suspend (WheelDbEntity?) -> Unit)
            .launchIn(this)
        // Each value from the remote config flow is passed to GenerateNumbersContinuation for this
        // repository.
        val presetRemoteConfig = defaultPreset.settings.remoteConfig
        presetRemoteConfig.remoteConfigFlow
            .onEach(GenerateNumbersContinuation(defaultPreset, null) as suspend (Int) -> Unit)
            .launchIn(this)

        val preloadedPreset = getSystemService(WheelConfig::class.java.name) as WheelConfig
        val presets = ArrayList<WheelDbEntity>()
        // This is the current remote value, and it caps the length of every seeded wheel.
        val maxItems = preloadedPreset.remoteConfig.remoteConfigFlow.value
        // The sample wheels are only added before the first recorded launch.
        if ((getSystemService(PresenceStore::class.java.name) as PresenceStore).preferences.getLong("presence.alk", 0L) == 0L) {
            // The range is inclusive, so with maxItems of 10 or more the wheel holds the ten digits
            // 0 to 9.
            val digits = (0..min(maxItems - 1, 9)).map { it.toString().uppercase() }
            presets.add(WheelDbEntity("0..9", digits))
            val hands = "\u270a\u270b\u270c".map { it.uppercase() }
            // take() keeps at most min(3, maxItems) items, so a maxItems of 2 keeps the first two.
            // A negative maxItems makes take throw IllegalArgumentException.
            presets.add(WheelDbEntity("\u270a\u270b\u270c", hands.take(min(3, maxItems))))
            val arrows = "\u2196\u2191\u2197\u2193\u2199\u2190\u2198\u2192".map { it.uppercase() }
            presets.add(WheelDbEntity("\u2196\u2191\u2197\u2193\u2199\u2190\u2198\u2192", arrows.take(min(8, maxItems))))
            val dice = "\u2680\u2681\u2682\u2683\u2684\u2685".map { it.uppercase() }
            presets.add(WheelDbEntity("\u2680\u2681\u2682\u2683\u2684\u2685", dice.take(min(6, maxItems))))
        }
        val presetPreferences = preloadedPreset.preferences
        // The stored version gates the months and zodiac wheels. A value of 0 adds them and raises
        // the version to 1, so they are added once.
        var version = presetPreferences.getInt("wheel_preset_version", 0)
        if (version < 1) {
            val context = this
            val monthsTitle = context.getString(R.string.preset_months_title).uppercase()
            val months = Months()
            // Month names are uppercased like the title before being capped at min(12, maxItems).
            val monthNames = months.range.map { months.name(it).uppercase() }
            presets.add(WheelDbEntity(monthsTitle, monthNames.take(min(12, maxItems))))
            val zodiacTitle = context.getString(R.string.preset_zodiac_title).uppercase()
            val zodiac = DefaultZodiacSigns()
            val zodiacNames = zodiac.range.map { zodiac.name(it).uppercase() }
            // The zodiac list is capped by both the sign count and maxItems.
            presets.add(WheelDbEntity(zodiacTitle, zodiacNames.take(min(zodiac.count, maxItems))))
            version = 1
        }
        // The version is written and the insert is started only when at least one wheel was
        // gathered. apply() writes the preferences asynchronously.
        if (presets.isNotEmpty()) {
            val editor = presetPreferences.edit()
            editor.putInt("wheel_preset_version", version)
            editor.apply()
            val repository = getSystemService(WheelDB::class.java.name) as WheelDB
            // The insert runs in the repository's own scope, not in the application scope.
            repository.scope.launch {
                repository.insert(presets)
            }
        }

        val presencePreferences = (getSystemService(PresenceStore::class.java.name) as PresenceStore).preferences
        // The counter is read after the presets check, so on the first launch that check sees 0
        // and this write stores 1.
        val launchCount = presencePreferences.getLong("presence.alk", 0L)
        val editor = presencePreferences.edit()
        editor.putLong("presence.alk", launchCount + 1L)
        // The last-launch time is saved as epoch milliseconds in the same edit as the counter.
        editor.putLong("presence.alt", System.currentTimeMillis())
        editor.apply()
    }

    companion object {
        // Read by the factories (ComponentProvider, ServiceFactory, ConstantProvider) before they build.
        const val DEFAULT_FLAG = 0
    }

    override fun onTerminate() {
        // Cancelling the job cancels every coroutine launched in this scope. Android calls
        // onTerminate only in emulated processes, not on production devices.
        coroutineContext[Job]?.cancel()
        super.onTerminate()
    }
}
