/*
 * Builds the settings screen. onCreate inflates the layout, fetches several managers from the
 * application context by class name, and attaches an action object to each row, switch and button.
 * It also collects the notification-time and profile flows into their views for the activity's
 * lifecycle. Visibility of the exact-alarm permission row is recomputed in onCreate and in every
 * onResume from the lazily created AlarmScheduler. The inset callbacks adjust the padding of the
 * content view and toolbar and the margins of the snackbar held in colorHolder, and onDestroy
 * releases or dismisses everything that may still be showing.
 */
package com.alnevex.myluckyapp

import alarm.AlarmPermissionInitializer
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.measurement.bridge.PickerHost
import app.color.ColorHolder
import com.alnevex.myluckyapp.components.config.ConfigManager
import com.google.android.material.snackbar.Snackbar
import app.wheel.ActionHandler
import kotlinx.coroutines.flow.onEach
import app.notifications.AlarmScheduler
import app.notifications.NotificationPermissionChecker
import app.notifications.NotificationTimePreference
import permission.PermissionCallback
import app.wheel.dialog.InputDialogController
import app.profile.ProfileManager
import app.profile.ProfileRepository
import app.provider.AlignmentButtonAction
import app.provider.ProfileStateCollector
import app.provider.SettingsClickAction
import app.provider.SwitchToggleAction
import app.provider.ThemeButtonAction
import app.provider.TimeStateCollector
import app.profile.ProfileSetupController
import app.remoteconfig.RemoteConfigManager
import app.restart.EdgeToEdgeActivity
import app.review.ProviderFactory
import app.wheel.spin.DialogClickHandler
import app.wheel.spin.ValueOffsetMapper
import app.wheel.spin.WheelActionLambda
import app.wheel.spin.WheelClickHandler
import app.theme.DayTheme
import app.theme.LargeOption
import app.theme.NightTheme
import app.theme.OptionValue
import com.alnevex.myluckyapp.components.theme.Theme
import util.UiUtils
import views.ViewUtils
import views.ViewVisibility
import com.alnevex.myluckyapp.wheel.color.WheelColorManager
import com.alnevex.myluckyapp.wheel.config.Alignment
import com.alnevex.myluckyapp.wheel.config.AutoAlignment
import com.alnevex.myluckyapp.wheel.config.RadialAlignment
import com.alnevex.myluckyapp.wheel.config.StraightAlignment
import com.alnevex.myluckyapp.wheel.config.WheelConfig

/**
 * Overrides the hooks of EdgeToEdgeActivity: the profile requirement, the screen name, the
 * edge-to-edge flag, and the two inset callbacks that receive old and new bar heights.
 */
class SettingActivity : EdgeToEdgeActivity() {

    /**
     * Assigned in onCreate and released in onDestroy, so onDestroy relies on onCreate having
     * reached that assignment.
     */
    lateinit var profileSetup: ProfileSetupController
    /**
     * Shared by several methods: onDestroy and onNavigationBarHeightChanged read its extra as an
     * optional Snackbar, and onNavigationBarHeightChanged stores the latest navigation-bar height
     * in its count.
     */
    val colorHolder = ColorHolder(ProviderFactory(6, this))
    /**
     * Filled in onCreate, because registerForActivityResult must be called before the activity
     * reaches the started state.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<*>
    /**
     * The setter is renamed because a Kotlin property named contentView of type View would
     * otherwise generate setContentView(View), which clashes on the JVM with
     * Activity.setContentView(View).
     */
    @set:JvmName("setContentRoot") lateinit var contentView: android.view.View

    /**
     * Final fields with no initializer must be assigned in the init block below; onDestroy calls
     * dismissPicker on this one.
     */
    val notificationTimeHandler: PickerHost
    val animationDurationHolder: InputDialogController
    /**
     * Uses LazyThreadSafetyMode.NONE, so there is no synchronization. Here it is read only from
     * onCreate and onResume, which both run on the main thread.
     */
    val alarmScheduler: kotlin.Lazy<AlarmScheduler>
    /**
     * Looked up in onCreate and read again in onResume, which the activity lifecycle always calls
     * after onCreate.
     */
    lateinit var alarmPermissionLayout: android.view.View
    /**
     * Always true after construction, and returned unchanged by isEdgeToEdgeEnabled.
     */
    val edgeToEdge: Boolean

    init {
        // The third argument depends only on ViewVisibility.enabled, read once when the
        // activity is constructed.
        notificationTimeHandler = if (ViewVisibility.enabled) PickerHost(
            this,
            "setting_notification_time",
            10
        ) else PickerHost(this, "setting_notification_time", 9)
        // Follows the same pattern as notificationTimeHandler: the flag chooses 1 or 0 as the
        // third argument, and the key string is the same in both branches.
        animationDurationHolder =
            if (ViewVisibility.enabled) InputDialogController(
                this,
                "setting_wheel_animation_duration",
                1
            ) else InputDialogController(this, "setting_wheel_animation_duration", 0)
        // The scheduler class name goes to AlarmPermissionInitializer, which supplies the lazy
        // value; nothing is built until value is first read in onCreate.
        val name = AlarmScheduler::class.java.name
        alarmScheduler = kotlin.lazy(
            kotlin.LazyThreadSafetyMode.NONE,
            AlarmPermissionInitializer(this, 1, name)
        )
        // A val with no initializer has to be set during construction, so it is assigned here.
        edgeToEdge = true
    }

    companion object {
        const val NO_FLAGS = 0

        /**
         * Checks only the button whose alignment equals the given one and unchecks the other two.
         * For example, RadialAlignment leaves only radialButton checked, and a value equal to none
         * of the three unchecks all of them.
         */
        @JvmStatic
        fun updateAlignmentButtons(
            autoButton: com.google.android.material.button.MaterialButton,
            radialButton: com.google.android.material.button.MaterialButton,
            straightButton: com.google.android.material.button.MaterialButton,
            alignment: Alignment
        ) {
            autoButton.setChecked(alignment == AutoAlignment)
            radialButton.setChecked(alignment == RadialAlignment)
            straightButton.setChecked(alignment == StraightAlignment)
        }

        /**
         * Mirrors updateAlignmentButtons for themes: NightTheme, DayTheme and LargeOption each map
         * to one button, and any other value leaves all three unchecked.
         */
        @JvmStatic
        fun updateThemeButtons(
            themeNightButton: com.google.android.material.button.MaterialButton,
            themeDayButton: com.google.android.material.button.MaterialButton,
            themeLargeButton: com.google.android.material.button.MaterialButton,
            selectedTheme: OptionValue
        ) {
            themeNightButton.setChecked(selectedTheme == NightTheme)
            themeDayButton.setChecked(selectedTheme == DayTheme)
            themeLargeButton.setChecked(selectedTheme == LargeOption)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // Takes its color from statusBarColor of the base class before the toolbar becomes the
        // support action bar.
        toolbar.setBackgroundColor(statusBarColor)
        setSupportActionBar(toolbar)

        val contract = ActivityResultContracts.RequestPermission()
        this.permissionLauncher = this.registerForActivityResult(
            contract,
            PermissionCallback(11, this)
        )

        // Each manager is fetched from the application context by class name. If the context
        // returns null or an object of another type, the cast throws and onCreate fails.
        val userProfileManager =
            applicationContext.getSystemService(ProfileManager::class.java.name) as ProfileManager


        val remoteConfigManager =
            applicationContext.getSystemService(RemoteConfigManager::class.java.name) as RemoteConfigManager

        profileSetup = ProfileSetupController(
            this,
            this,
            colorHolder,
            userProfileManager,
            remoteConfigManager
        )

        getSupportActionBar()?.setTitle(getString(R.string.setting_title))
        // Shows the up arrow, whose android.R.id.home click is handled in onOptionsItemSelected by
        // finishing the activity.
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        this.contentView = findViewById<android.view.View>(R.id.setting_root)
        val textView = findViewById<android.widget.TextView>(R.id.version_text)

        // Stays null only when the package lookup throws NameNotFoundException; the caught
        // exception is ignored, and that case hides the version text.
        var pair: Pair<String, Long>? = null
        try {
            val packageInfo: android.content.pm.PackageInfo =
                getPackageManager().getPackageInfo(getPackageName(), 0)
            val str = packageInfo.versionName
            // longVersionCode exists from API 28 on, and older devices widen the int versionCode.
            // A null versionName becomes empty, so name "1.2" with code 15 reads "© <app name>
            // v1.2(15)", and a null name reads "v(15)".
            pair = Pair(
                str ?: "",
                if (android.os.Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
            )
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
        }
        if (pair == null) {
            ViewVisibility.hide(textView)
        } else {
            ViewVisibility.show(textView)
            textView.setText(StringBuilder("© ").append(UiUtils.appName(this)).append(" v")
                    .append(pair.first).append("(").append(pair.second).append(")")
                    .toString())
        }

        val permissionChecker =
            applicationContext.getSystemService(NotificationPermissionChecker::class.java.name) as NotificationPermissionChecker

        this.alarmPermissionLayout = findViewById<android.view.View>(R.id.alarm_permission_layout)
        ViewUtils.setOnClick(
            this.alarmPermissionLayout,
            SettingsClickAction(this, 0)
        )
        // Shows the permission row only while exact alarms cannot be scheduled; onResume repeats
        // the same check.
        if (this.alarmScheduler.value.canScheduleExactAlarms()) {
            ViewVisibility.hide(this.alarmPermissionLayout)
        } else {
            ViewVisibility.show(this.alarmPermissionLayout)
        }

        ViewUtils.setOnClick(
            findViewById<android.view.View>(R.id.setting_push_layout),
            WheelClickHandler(this, 10, permissionChecker)
        )

        val notificationTimePreference =
            applicationContext.getSystemService(NotificationTimePreference::class.java.name) as NotificationTimePreference
        val textView2 = findViewById<android.widget.TextView>(R.id.setting_push_time)
        // Each value from the time preference flow goes to TimeStateCollector together with the
        // push-time text view. The cast is needed because onEach expects a suspend function type,
        // and the activity is passed as the lifecycle owner.
        UiUtils.collectWithLifecycle(
            notificationTimePreference.timePreference.onEach(
                TimeStateCollector(
                    this,
                    textView2,
                    null
                ) as suspend (Any?) -> Unit
            ), this
        )
        ViewUtils.setOnClick(
            findViewById<android.view.View>(R.id.setting_push_time_layout),
            WheelClickHandler(this, 11, notificationTimePreference)
        )


        val profileNameView = findViewById<android.widget.TextView>(R.id.profile_name)
        val profileSetupButton = findViewById<android.view.View>(R.id.btn_setup_profile)
        ViewUtils.setOnClick(
            profileSetupButton,
            SettingsClickAction(this, 1)
        )

        val profileDob = findViewById<android.widget.TextView>(R.id.profile_dob)
        ViewUtils.setOnClick(
            findViewById<android.view.View>(R.id.dob_setting_view),
            SettingsClickAction(this, 2)
        )

        val profileAge = findViewById<android.widget.TextView>(R.id.profile_age)

        val profileSettings = findViewById<android.view.View>(R.id.settings_profile_layout)

        // Unlike the other WheelClickHandler uses, the manager comes first and the activity third.
        ViewUtils.setOnClick(
            profileSettings,
            WheelClickHandler(userProfileManager, 12, this)
        )


        val profileLevelView = findViewById<android.widget.TextView>(R.id.profile_level)


        val profileAvatarView = findViewById<android.view.View>(R.id.profile_avatar)
        ViewUtils.setOnClick(
            profileAvatarView,
            SettingsClickAction(this, 3)
        )


        // The object obtained as ProfileManager must also implement ProfileRepository, or this
        // cast throws.
        val profileFlow =
            (userProfileManager as ProfileRepository).profileFlow()
        // Receives every profile view at once, so each profile emission can update the name,
        // level, date of birth, age, avatar, setup button and settings row together.
        val profileStateCollector = ProfileStateCollector(
            profileDob,
            profileSettings,
            profileSetupButton,
            profileAvatarView,
            profileNameView,
            profileLevelView,
            this,
            profileAge,
            null
        )
        UiUtils.collectWithLifecycle(
            profileFlow.onEach(
                profileStateCollector as suspend (Any?) -> Unit
            ), this
        )

        val themeNightButton = findViewById<com.google.android.material.button.MaterialButton>(R.id.theme_night_button)
        val themeDayButton = findViewById<com.google.android.material.button.MaterialButton>(R.id.theme_day_button)
        val themeLargeButton = findViewById<com.google.android.material.button.MaterialButton>(R.id.theme_large_button_setting)

        val remoteConfigUpdater =
            applicationContext.getSystemService(Theme::class.java.name) as Theme
        // Sets the initial checked state from the current themeState value before any click
        // handler is attached.
        updateThemeButtons(themeNightButton,themeDayButton,themeLargeButton,remoteConfigUpdater.themeState.value)
        // Each theme button gets an action holding all three buttons plus an index: 0 for night, 1
        // for day, 2 for large.
        ViewUtils.setOnClick(
            themeNightButton,
            ThemeButtonAction(
                remoteConfigUpdater,
                themeNightButton,
                themeDayButton,
                themeLargeButton,
                0
            )
        )
        ViewUtils.setOnClick(
            themeDayButton,
            ThemeButtonAction(
                remoteConfigUpdater,
                themeNightButton,
                themeDayButton,
                themeLargeButton,
                1
            )
        )
        ViewUtils.setOnClick(
            themeLargeButton,
            ThemeButtonAction(
                remoteConfigUpdater,
                themeNightButton,
                themeDayButton,
                themeLargeButton,
                2
            )
        )

        val configManager =
            applicationContext.getSystemService(ConfigManager::class.java.name) as ConfigManager

        val htNB = findViewById<com.alnevex.myluckyapp.view.CustomSwitch>(R.id.haptic_switch)
        // The switch starts from configManager.showRating.value. A click on the surrounding row
        // goes to the switch through SwitchToggleAction, and the switch's haptic listener passes
        // changes to configManager.
        htNB.setChecked(configManager.showRating.value)
        val htNBLayout = findViewById<android.view.View>(R.id.haptic_layout)
        ViewUtils.setOnClick(htNBLayout, SwitchToggleAction(htNB, 1))

        htNB.setHapticOnCheckedChangeListener( WheelActionLambda(
            11,
            configManager
        ))

        val dcLayout = findViewById<android.view.View>(R.id.dynamic_color_layout)
        // The dynamic-color row is wired up only when supportsDynamicColors is true; otherwise it
        // stays hidden and its switch gets no listener.
        if (remoteConfigUpdater.supportsDynamicColors) {
            ViewVisibility.show(dcLayout)
            val dynamicSwitch =
                findViewById<com.alnevex.myluckyapp.view.CustomSwitch>(R.id.dynamic_color_switch)
            dynamicSwitch.setChecked(remoteConfigUpdater.dynamicColorEnabled.value)
            ViewUtils.setOnClick(dcLayout, SwitchToggleAction(dynamicSwitch, 2))
            dynamicSwitch.setHapticOnCheckedChangeListener(WheelActionLambda(
                12,
                remoteConfigUpdater
            ))
        } else {
            ViewVisibility.hide(dcLayout)
        }

        val alignmentSetting =
            applicationContext.getSystemService(WheelConfig::class.java.name) as WheelConfig
        // The range is read once here and handed to the dialog handler together with the text view
        // it updates.
        val durationRange = alignmentSetting.durationRange()
        val wheelDurationLayout = findViewById<android.view.View>(R.id.wheel_animation_duration_item)
        val wheelDurationValue = findViewById<android.widget.TextView>(R.id.wheel_animation_duration_value)
        // Shows the current duration with a millisecond suffix; for example, a duration of 3000
        // reads "3000ms".
        wheelDurationValue.setText(
            alignmentSetting.duration().toString() + "ms"
        )
        ViewUtils.setOnClick(
            wheelDurationLayout,
            DialogClickHandler(
                this,
                alignmentSetting,
                remoteConfigManager,
                durationRange,
                wheelDurationValue
            )
        )

        val colorManager =
            applicationContext.getSystemService(WheelColorManager::class.java.name) as WheelColorManager
        val themeSwitch = findViewById<com.alnevex.myluckyapp.view.CustomSwitch>(R.id.theme_toggle_switch)
        // The switch mirrors colorManager.isEnabled() at creation; later changes reach
        // colorManager through the haptic listener.
        themeSwitch.setChecked(colorManager.isEnabled())
        val themeToggleLayout = findViewById<android.view.View>(R.id.theme_toggle_layout)
        ViewUtils.setOnClick(
            themeToggleLayout,
            SwitchToggleAction(
                themeSwitch,
                0
            )
        )

        themeSwitch.setHapticOnCheckedChangeListener(WheelActionLambda(
            9,
            colorManager
        ))

        val autoButton = findViewById<com.google.android.material.button.MaterialButton>(R.id.auto_button)
        val radialButton = findViewById<com.google.android.material.button.MaterialButton>(R.id.radial_button)
        val straightButton = findViewById<com.google.android.material.button.MaterialButton>(R.id.straight_button)
        // Applies the stored alignment before the buttons get their actions; indices 0, 1 and 2
        // below stand for auto, radial and straight in that order.
        updateAlignmentButtons(autoButton,radialButton,straightButton,alignmentSetting.alignment())
        ViewUtils.setOnClick(
            autoButton,
            AlignmentButtonAction(
                alignmentSetting,
                autoButton,
                radialButton,
                straightButton,
                0
            )
        )
        ViewUtils.setOnClick(
            radialButton,
            AlignmentButtonAction(
                alignmentSetting,
                autoButton,
                radialButton,
                straightButton,
                1
            )
        )
        ViewUtils.setOnClick(
            straightButton,
            AlignmentButtonAction(
                alignmentSetting,
                autoButton,
                radialButton,
                straightButton,
                2
            )
        )
    }

    /**
     * Releases the profile controller and closes any open snackbar, picker or dialog before the
     * base class tears down the activity.
     */
    override fun onDestroy() {
        profileSetup.release()
        (this.colorHolder.extra as Snackbar?)?.dismiss()
        this.notificationTimeHandler.dismissPicker()
        this.animationDurationHolder.dismissDialog()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        // Only the up arrow is handled here; every other item goes to the base class.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * This screen opens without a profile.
     */
    override val requiresProfile: Boolean get() {
        return false
    }

    /**
     * Returns null, so the screen has no name to report.
     */
    override val screenName: String? get() {
        return null
    }

    override val isEdgeToEdgeEnabled: Boolean get() {
        return edgeToEdge
    }

    override fun onNavigationBarHeightChanged(oldHeight: Int, newHeight: Int) {
        // Insets may arrive before onCreate has looked up the content view.
        if (this::contentView.isInitialized) {
            val colorHolder = this.colorHolder
            // The stored snackbar, if one is showing, gets its margins updated to follow the new
            // navigation-bar height.
            val event = colorHolder.extra as Snackbar?
            if (event != null) {
                val eventView = event.view
                if (eventView != null) {
                    ViewUtils.updateMargins(eventView, ActionHandler(4, colorHolder))
                }
            }
            // Stores the new height in count.
            colorHolder.count = newHeight
            // The content view gets the bottom-side offset here, while the toolbar gets its own
            // mapping in onStatusBarHeightChanged.
            ViewUtils.updatePaddings(
                this.contentView,
                null,
                ValueOffsetMapper(oldHeight, newHeight, 19),
                7
            )
        }
    }

    override fun onStatusBarHeightChanged(oldHeight: Int, newHeight: Int) {
        // findViewById may return null, for example before setContentView has run, so the padding
        // update is skipped in that case.
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.let {
            ViewUtils.updatePaddings(
                it,
                ValueOffsetMapper(oldHeight, newHeight, 20),
                null,
                13
            )
        }
    }

    /**
     * Rechecks exact-alarm permission whenever the activity returns to the foreground, such as
     * after the user leaves for system settings, so the row disappears once permission is granted.
     */
    override fun onResume() {
        super.onResume()
        if (this.alarmScheduler.value.canScheduleExactAlarms()) {
            ViewVisibility.hide(this.alarmPermissionLayout)
        } else {
            ViewVisibility.show(this.alarmPermissionLayout)
        }
    }

    /**
     * Opens the system notification settings for this app. API 26 and later identify the app by
     * the package extra, and older versions pass "app_package" and "app_uid". startActivity throws
     * ActivityNotFoundException if nothing handles the intent.
     */
    fun openNotificationSettings() {
        val intent = android.content.Intent()
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName())
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
            intent.putExtra("app_package", getPackageName())
            intent.putExtra("app_uid", getApplicationInfo().uid)
        }
        startActivity(intent)
    }
}
