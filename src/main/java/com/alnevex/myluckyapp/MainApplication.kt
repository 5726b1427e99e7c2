package com.alnevex.myluckyapp

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import androidx.collection.ArrayMap
import com.alnevex.myluckyapp.analytics.Analytics
import com.alnevex.myluckyapp.clipboard.ClipboardHelper
import com.alnevex.myluckyapp.coin.CoinFlipper
import com.alnevex.myluckyapp.components.nextroll.NextRollNotificationHandler
import com.alnevex.myluckyapp.components.nextroll.NextRollNotifyTimeManager
import com.alnevex.myluckyapp.components.nextroll.NextRollScheduler
import com.alnevex.myluckyapp.components.nextroll.NextRollTimeCalculator
import com.alnevex.myluckyapp.components.nextroll.nextRollChannel
import com.alnevex.myluckyapp.components.presence.Presence
import com.alnevex.myluckyapp.components.rating.RatingPrompt
import com.alnevex.myluckyapp.components.remoteconfig.RemoteConfig
import com.alnevex.myluckyapp.components.theme.Theme
import com.alnevex.myluckyapp.components.timechange.TimeChangeReceiver
import com.alnevex.myluckyapp.components.vibration.Vibration
import com.alnevex.myluckyapp.components.widget.WidgetPreferences
import com.alnevex.myluckyapp.components.widget.WidgetUpdater
import com.alnevex.myluckyapp.dice.DiceRoller
import com.alnevex.myluckyapp.haptics.Haptics
import com.alnevex.myluckyapp.history.RollHistory
import com.alnevex.myluckyapp.log.FileLogger
import com.alnevex.myluckyapp.log.config.LoggerConfig
import com.alnevex.myluckyapp.log.format.ComponentLogger
import app.log.LogLevel
import com.alnevex.myluckyapp.log.level.LogLevelBinding
import com.alnevex.myluckyapp.luck.LuckRoller
import com.alnevex.myluckyapp.luck.source.list.LuckItemSourceListLoader
import com.alnevex.myluckyapp.luck.source.list.LuckItemSourceListManager
import com.alnevex.myluckyapp.months.Months
import com.alnevex.myluckyapp.prefs.PreferenceStore
import com.alnevex.myluckyapp.premium.PremiumManager
import com.alnevex.myluckyapp.probe.ServiceProbe
import com.alnevex.myluckyapp.profile.ProfileManager
import com.alnevex.myluckyapp.profile.dob.DobManager
import com.alnevex.myluckyapp.sound.SoundPlayer
import com.alnevex.myluckyapp.sound.SoundSettings
import com.alnevex.myluckyapp.stats.RollStats
import app.support.Holder
import com.alnevex.myluckyapp.util.prefs.observeKey
import com.alnevex.myluckyapp.util.resourceExists
import com.alnevex.myluckyapp.wheel.color.WheelColorManager
import com.alnevex.myluckyapp.wheel.custom.CustomWheels
import com.alnevex.myluckyapp.wheel.data.Wheel
import com.alnevex.myluckyapp.wheel.data.WheelRepository
import com.alnevex.myluckyapp.wheel.presets.def.WheelDefaultPreset
import com.alnevex.myluckyapp.wheel.presets.preloaded.WheelPreloadedPreset
import com.alnevex.myluckyapp.zodiac.DefaultZodiacSigns
import com.alnevex.myluckyapp.zodiac.ZodiacSigns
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

class MainApplication : Application(), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the whole
     * application scope.
     */
    private var job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext = Dispatchers.Default + job

    // Services handed out through getSystemService, keyed by class name and created on first use.
    private val services = ArrayMap<String, Lazy<Any>>().apply {
        // Inside apply, `this` is the map itself, so services that take it resolve their own
        // dependencies from it lazily.
        put(LuckItemSourceListManager::class.java.name, lazy { LuckItemSourceListManager(this@MainApplication, this) })
        put(ZodiacSigns::class.java.name, lazy { DefaultZodiacSigns(this@MainApplication, this) })
        put(Months::class.java.name, lazy { Months(this@MainApplication, this) })
        put(Haptics::class.java.name, lazy { Haptics(this@MainApplication) })
        put(SoundPlayer::class.java.name, lazy { SoundPlayer(this@MainApplication) })
        put(SoundSettings::class.java.name, lazy { SoundSettings() })
        put(CustomWheels::class.java.name, lazy { CustomWheels(this) })
        put(CoinFlipper::class.java.name, lazy { CoinFlipper(this@MainApplication) })
        put(DiceRoller::class.java.name, lazy { DiceRoller(this@MainApplication) })
        put(ClipboardHelper::class.java.name, lazy { ClipboardHelper(this@MainApplication) })
        put(ProfileManager::class.java.name, lazy { ProfileManager(this) })
        put(RollStats::class.java.name, lazy { RollStats(this) })
        put(RollHistory::class.java.name, lazy { RollHistory(this) })
        put(DobManager::class.java.name, lazy { DobManager(this) })
        put(LuckRoller::class.java.name, lazy { LuckRoller(this) })
        put(PreferenceStore::class.java.name, lazy { PreferenceStore(this@MainApplication) })
        // This entry goes through the PreferenceStore entry, so both hand out the same preferences
        // and whichever is asked for first creates the store.
        put(SharedPreferences::class.java.name, lazy { (getValue(PreferenceStore::class.java.name).value as PreferenceStore).preferences })
        put(TimeChangeReceiver::class.java.name, lazy { TimeChangeReceiver(this@MainApplication) })
        put(NextRollTimeCalculator::class.java.name, lazy { NextRollTimeCalculator(this) })
        put(NextRollScheduler::class.java.name, lazy { NextRollScheduler(this@MainApplication, this) })
        put(NextRollNotifyTimeManager::class.java.name, lazy { NextRollNotifyTimeManager(this) })
        put(NextRollNotificationHandler::class.java.name, lazy { NextRollNotificationHandler(this@MainApplication, this) })
        put(Theme::class.java.name, lazy { Theme(this@MainApplication, this) })
        put(Vibration::class.java.name, lazy { Vibration(this@MainApplication, this) })
        put(RatingPrompt::class.java.name, lazy { RatingPrompt(this@MainApplication, this) })
        put(PremiumManager::class.java.name, lazy { PremiumManager(this, this@MainApplication) })
        put(WidgetUpdater::class.java.name, lazy { WidgetUpdater(this, this@MainApplication) })
        put(WheelRepository::class.java.name, lazy { WheelRepository(this@MainApplication) })
        put(Presence::class.java.name, lazy { Presence(this) })
        put(WheelColorManager::class.java.name, lazy { WheelColorManager(this) })
        put(WheelPreloadedPreset::class.java.name, lazy { WheelPreloadedPreset(this@MainApplication, this) })
        put(WheelDefaultPreset::class.java.name, lazy { WheelDefaultPreset(this@MainApplication, this) })
        put(RemoteConfig::class.java.name, lazy { RemoteConfig() })
        put(LuckItemSourceListLoader::class.java.name, lazy { LuckItemSourceListLoader(this@MainApplication, this) })
        put(WidgetPreferences::class.java.name, lazy { WidgetPreferences(this@MainApplication, this) })
    }

    fun refreshScope() {
        // This already runs the superclass onCreate, so onCreate must not call it a second time.
        super.onCreate()
        // A new job is made only when the old one was cancelled, as onTerminate does.
        if (job.isCancelled) {
            job = SupervisorJob()
        }
    }

    /**
     * Names not in the map fall through to the platform services. Each entry is built on its first
     * request only.
     */
    override fun getSystemService(name: String): Any? {
        val service = services[name]?.value
        return service ?: super.getSystemService(name)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onCreate() {
        refreshScope()
        FileLogger.config = LoggerConfig(ComponentLogger, *arrayOf<LogLevel>(LogLevelBinding))
        // Creating the preferences on a background thread keeps the first disk read off the main
        // thread. The default lazy is synchronized, so the main-thread lookup further down waits
        // for this same instance.
        launch {
            getSystemService(SharedPreferences::class.java.name)
        }
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val remoteConfig = getSystemService(RemoteConfig::class.java.name) as RemoteConfig
        val firebaseConfig = remoteConfig.firebaseConfig
        // Any failure while setting up Remote Config is only logged, so startup carries on with
        // whatever config load() finds.
        runCatching {
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
            firebaseConfig.setConfigSettingsAsync(settings)
            firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            firebaseConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    // Pushed real-time updates are activated at once instead of waiting for the
                    // next launch.
                    remoteConfig.firebaseConfig.activate()
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    FileLogger.error(remoteConfig, error)
                }
            })
            val fetchTask = firebaseConfig.fetchAndActivate()
            // update() runs from the complete listener and from either the success or the failure
            // listener, so it runs twice per fetch and must tolerate repeated calls.
            fetchTask.addOnCompleteListener { remoteConfig.update() }
            fetchTask.addOnSuccessListener { remoteConfig.update() }
            fetchTask.addOnFailureListener { remoteConfig.update() }
            launch {
                remoteConfig.load()
            }
        }.exceptionOrNull()?.let {
            FileLogger.error(remoteConfig, it)
        }

        // The install counts as side-loaded when neither appcompat drawable is found.
        val sideLoaded = !resourceExists(this, "abc_switch_thumb_material") &&
            !resourceExists(this, "abc_edit_text_material")
        ServiceProbe.isSideLoaded = sideLoaded
        if (sideLoaded) {
            Analytics.logEvent("side_loaded")
        }
        FileLogger.log(this, "App onCreate isSL=%b", ServiceProbe.isSideLoaded)

        e3.H_2.l(this)
        e3.f_2.k()
        val token = l4.a_2.l()
        if (token != null && !Date().after(token.z)) {
            L2.o_2.b()
        } else {
            L2.o_2.a()
            L2.o_2.b()
        }
        Y4.e_2.y()

        val preferences = getSystemService(SharedPreferences::class.java.name) as SharedPreferences
        val dobManager = getSystemService(DobManager::class.java.name) as DobManager
        val profileManager = getSystemService(ProfileManager::class.java.name) as ProfileManager
        val holder = Holder(preferences, dobManager, profileManager)
        // Migration runs in the background and does not hold up startup.
        launch {
            holder.migrate()
        }

        val nextRollHandler = getSystemService(NextRollNotificationHandler::class.java.name) as NextRollNotificationHandler
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            val context = nextRollHandler.context
            val channelName = context.getString(2131886595)
            val channelDescription = context.getString(2131886596)
            val channel = nextRollChannel(channelName)
            channel.description = channelDescription
            nextRollHandler.notificationManager.createNotificationChannel(channel)
        }

        val theme = getSystemService(Theme::class.java.name) as Theme
        val themeJob = theme.job
        // Skips setup while an earlier collector is still active, so the mode is never collected
        // twice.
        if (themeJob == null || !themeJob.isActive) {
            if (theme.supportsDynamicColors) {
                val options = DynamicColorsOptions.Builder()
                    .setPrecondition { _, _ -> theme.isDynamicSelected() }
                    .build()
                // The precondition is checked for each activity, so dynamic colors apply only
                // while the user has them selected.
                DynamicColors.applyToActivitiesIfAvailable(theme.application, options)
            }
            val mode = theme.mode
            // The current mode is applied synchronously before any activity starts. The collector
            // below may apply the same value again.
            theme.applyMode(mode.value)
            theme.job = mode
                .onEach { theme.applyMode(it) }
                .flowOn(Dispatchers.Main)
                .launchIn(this)
        }

        val luckItemSourceListManager = getSystemService(LuckItemSourceListManager::class.java.name) as LuckItemSourceListManager
        luckItemSourceListManager.preferences.observeKey("hide")
            .mapLatest { luckItemSourceListManager.refresh(it) }
            .launchIn(this)

        val timeChangeReceiver = getSystemService(TimeChangeReceiver::class.java.name) as TimeChangeReceiver
        val notifyTimeManager = getSystemService(NextRollNotifyTimeManager::class.java.name) as NextRollNotifyTimeManager
        // combine waits until both flows have emitted once. After that, every time change or
        // notify-time change reschedules with the latest notify time.
        combine(timeChangeReceiver.timeChanges, notifyTimeManager.notifyTime) { _, notifyTime ->
            (getSystemService(NextRollNotificationHandler::class.java.name) as NextRollNotificationHandler).schedule(notifyTime)
        }.launchIn(this)

        // Fetched only so it is created now rather than on first use.
        getSystemService(WheelColorManager::class.java.name) as WheelColorManager

        val defaultPreset = getSystemService(WheelDefaultPreset::class.java.name) as WheelDefaultPreset
        defaultPreset.presets
            .transformLatest { emit(defaultPreset.toWheel(it)) }
            .onEach { defaultPreset.save(it) }
            .launchIn(this)
        val presetRemoteConfig = defaultPreset.wheelLimits.remoteConfig
        presetRemoteConfig.maxWheelItems
            .onEach { defaultPreset.onMaxItemsChanged(it) }
            .launchIn(this)

        val preloadedPreset = getSystemService(WheelPreloadedPreset::class.java.name) as WheelPreloadedPreset
        val presets = ArrayList<Wheel>()
        // Read once, so later limit changes do not resize these sample wheels.
        val maxItems = preloadedPreset.wheelLimits.remoteConfig.maxWheelItems.value
        // The sample wheels are only added before the first recorded launch.
        if (preloadedPreset.presence.preferences.getLong("presence.alk", 0L) == 0L) {
            // The range is inclusive, so with maxItems of 9 or more the wheel holds the ten digits
            // 0 to 9.
            val digits = (0..min(maxItems, 9)).map { it.toString().uppercase() }
            presets.add(Wheel("0..9", digits))
            // Mapping a String yields one entry per char. Uppercasing leaves these symbols
            // unchanged.
            val hands = "\u270a\u270b\u270c".map { it.uppercase() }
            presets.add(Wheel("\u270a\u270b\u270c", hands.take(min(3, maxItems))))
            val arrows = "\u2196\u2191\u2197\u2193\u2199\u2190\u2198\u2192".map { it.uppercase() }
            presets.add(Wheel("\u2196\u2191\u2197\u2193\u2199\u2190\u2198\u2192", arrows.take(min(8, maxItems))))
            val dice = "\u2680\u2681\u2682\u2683\u2684\u2685".map { it.uppercase() }
            presets.add(Wheel("\u2680\u2681\u2682\u2683\u2684\u2685", dice.take(min(6, maxItems))))
        }
        val presetPreferences = preloadedPreset.preferences
        // The version gates the months and zodiac presets so each install adds them only once.
        var version = presetPreferences.getInt("wheel_preset_version", 0)
        if (version < 1) {
            val context = preloadedPreset.context
            val monthsTitle = context.getString(R.string.preset_months_title).uppercase()
            val months = preloadedPreset.months
            val monthNames = months.range.map { months.name(it).uppercase() }
            presets.add(Wheel(monthsTitle, monthNames.take(min(12, maxItems))))
            val zodiacTitle = context.getString(R.string.preset_zodiac_title).uppercase()
            val zodiac = preloadedPreset.zodiac as DefaultZodiacSigns
            val zodiacNames = zodiac.range.map { zodiac.name(it).uppercase() }
            presets.add(Wheel(zodiacTitle, zodiacNames.take(min(zodiac.count, maxItems))))
            version = 1
        }
        // The version is written only when something is inserted. The insert runs asynchronously,
        // so the version may be saved before the rows are stored.
        if (presets.isNotEmpty()) {
            val editor = presetPreferences.edit()
            editor.putInt("wheel_preset_version", version)
            editor.apply()
            val repository = preloadedPreset.repository
            repository.scope.launch {
                repository.insert(presets)
            }
        }

        val presencePreferences = (getSystemService(Presence::class.java.name) as Presence).preferences
        // Launch count and last launch time are read and written here with no locking. This relies
        // on onCreate running once per process.
        val launchCount = presencePreferences.getLong("presence.alk", 0L)
        val editor = presencePreferences.edit()
        editor.putLong("presence.alk", launchCount + 1L)
        editor.putLong("presence.alt", System.currentTimeMillis())
        editor.apply()
    }

    override fun onTerminate() {
        // Cancels the application scope and every collector launched in onCreate. Production
        // devices never call onTerminate, so there the scope lives as long as the process.
        coroutineContext[Job]?.cancel()
        super.onTerminate()
    }
}
