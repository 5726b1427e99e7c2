/*
 * Builds the app's main screen: onCreate gathers shared services by class name from the
 * application context, wires a list, two floating buttons and a toolbar menu, and starts
 * collecting flows that update the list and the wheel button. On launch it picks at most one
 * prompt in a fixed order: a next-roll dialog when no date of birth is stored, otherwise a
 * daily-rating dialog when "profile_requested" has never been written, otherwise a notification or
 * exact-alarm permission dialog, and only when neither appears, a review request. An update check
 * starts in onCreate, and onResume skips its own check while that one is still marked in progress.
 * Every dialog is tracked in activeDialog so that only one is open and none outlives the activity.
 */
package com.alnevex.myluckyapp

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import app.action.ProfileRequiredAction
import com.alnevex.myluckyapp.analytics.Analytics
import app.restart.EdgeToEdgeActivity
import app.color.ColorHolder
import util.UiUtils
import com.google.android.material.snackbar.Snackbar
import app.dialogs.ConstantProvider
import app.dialogs.DismissClickListener
import app.dialogs.DialogClickListener as ErrorDialogClickListener
import kotlinx.coroutines.flow.transformLatest
import history.HistoryDatePicker
import app.items.ProfileItems
import androidx.activity.result.IntentSenderRequest
import profiles.ProfileListView
import com.alnevex.myluckyapp.log.format.ComponentLogger
import app.main.MainController
import scroll.ScrollListener as ScrollListenerAdapter
import app.provider.ClickHandler
import app.provider.DialogCancelLogger
import app.provider.DialogClickListener
import app.provider.DialogClickListener2
import app.provider.DialogShowLogger
import app.provider.FabVisibilityCollector
import app.provider.ListLoadCollector
import app.provider.NotificationDialogShowListener
import app.provider.PrefsShowListener
import app.provider.ScrollListener
import app.provider.SetupCancelListener
import app.profile.ProfileSetupController
import app.provider.ViewFinder
import app.rating.DictionaryManager
import app.support.ProfileGate
import ads.AdViewCache
import kotlinx.coroutines.flow.onEach
import app.util.ResultCallback
import share.ShareUtils
import views.ViewUtils
import views.ViewVisibility
import app.wheel.ActionHandler
import app.wheel.WheelSelectionListener
import app.wheel.spin.SpinCallback
import app.wheel.spin.ValueOffsetMapper
import com.alnevex.myluckyapp.components.config.ConfigManager
import com.alnevex.myluckyapp.components.favourites.FavouritesManager
import app.review.ReviewPrompter
import app.notifications.SettingsHolder
import app.notifications.NotificationPermissionChecker
import app.notifications.AlarmScheduler
import app.notifications.WheelSuspendLambda
import app.remoteconfig.RemoteConfigManager
import com.alnevex.myluckyapp.components.updater.AppUpdateHandler
import com.alnevex.myluckyapp.components.updater.AppUpdateHandlerImpl
import com.alnevex.myluckyapp.components.updater.UpdateCheckListener
import com.alnevex.myluckyapp.dictionary.DictionaryHandlerProvider
import com.alnevex.myluckyapp.edit.EditActivity
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.prefs.HiddenLucksStore
import app.profile.ProfileManager
import app.profile.ProfileRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Calendar

@SuppressLint("SetTextI18n")
class MainActivity : EdgeToEdgeActivity() {

    companion object {
        /**
         * Passed as the integer argument to several listeners and dialogs below.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the dialog most recently shown by this class. Every show path dismisses it before
     * replacing it, and onDestroy dismisses it so no dialog stays attached to a destroyed window.
     */
    var activeDialog: AlertDialog? = null

    lateinit var appUpdateHandler: AppUpdateHandler
    lateinit var historyDatePicker: HistoryDatePicker
    lateinit var dictionaryManager: DictionaryManager
    lateinit var adViewProvider: AdViewCache
    lateinit var nextRollNotificationHandler: NotificationPermissionChecker
    lateinit var loader: View
    lateinit var profileValidator: ProfileGate
    lateinit var profileSetup: ProfileSetupController
    /**
     * Controls whether the fab is shown when the list is built. It is restored from and saved to
     * the bundle under "can_scroll_to_top", so it survives recreation.
     */
    var canScrollToTop = false
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var updateFlowResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    lateinit var wheelBtn: FloatingActionButton
    /**
     * Its extra is later read as a nullable Snackbar, and its count receives the navigation bar's
     * end inset in onNavigationBarHeightChanged.
     */
    val scrollState = ColorHolder(ViewFinder(this, 0))
    lateinit var recyclerView: RecyclerView

    val isRootScreen = true
    override val screenName: String? = null
    /**
     * isRootScreen is always true, so edge-to-edge layout is always enabled for this screen.
     */
    override val isEdgeToEdgeEnabled = isRootScreen

    override val requiresProfile = false

    /**
     * Shows the profile error dialog. Its OK button and its cancel listener both receive the
     * scheduler and notification handler, so either outcome can continue the setup chain.
     */
    fun showErrorDialog(
        nextRollScheduler: AlarmScheduler,
        notificationHandler: NotificationPermissionChecker,
        lastProfile: String
    ) {
        // Dismissing first keeps activeDialog pointing at the only open dialog; the same pattern
        // repeats in each dialog below.
        activeDialog?.dismiss()
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.profile_error_title)
            .setMessage(R.string.profile_error_message)
            .setPositiveButton(
                android.R.string.ok,
                ErrorDialogClickListener(
                    lastProfile,
                    this,
                    nextRollScheduler,
                    notificationHandler,
                    1
                )
            )
            .create()
            .apply {
                setOnShowListener(DialogShowLogger(1, lastProfile))
                setOnCancelListener(
                    SetupCancelListener(
                        this@MainActivity,
                        nextRollScheduler,
                        notificationHandler
                    )
                )
                show()
            }
        activeDialog = dialog
    }

    /**
     * First-run prompt, used when no date of birth is stored. The show listener records the
     * display through the profile manager.
     */
    fun showNextRollDialog(
        profileManager: ProfileManager,
        nextRollScheduler: AlarmScheduler,
        notificationHandler: NotificationPermissionChecker
    ) {
        activeDialog?.dismiss()
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.next_roll_title)
            .setMessage(R.string.next_roll_message)
            .setPositiveButton(
                android.R.string.ok,
                DialogClickListener(this, nextRollScheduler, notificationHandler, DEFAULT_INDEX)
            )
            .setNegativeButton(
                R.string.alert_dialog_message,
                DismissClickListener(2)
            )
            .create()
            .apply {
                setOnShowListener(
                    PrefsShowListener(profileManager, DEFAULT_INDEX)
                )
                show()
            }
        activeDialog = dialog
    }

    /**
     * Order matters here: result launchers must be registered before the activity is started, and
     * findViewById only works after setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each service is found by its class name. The cast throws if the lookup returns null or
        // an object of another type, so every one must be registered in the application context.
        val profileManager: ProfileManager = applicationContext.getSystemService(
            ProfileManager::class.java.name
        ) as ProfileManager
        val luckCalculator: LuckCalculator = applicationContext.getSystemService(
            LuckCalculator::class.java.name
        ) as LuckCalculator
        val dictionary: DictionaryHandlerProvider = applicationContext.getSystemService(
            DictionaryHandlerProvider::class.java.name
        ) as DictionaryHandlerProvider
        val remoteConfig: RemoteConfigManager = applicationContext.getSystemService(
            RemoteConfigManager::class.java.name
        ) as RemoteConfigManager
        adViewProvider = AdViewCache(this)
        historyDatePicker = HistoryDatePicker(
            this,
            applicationContext.getSystemService(HiddenLucksStore::class.java.name) as HiddenLucksStore,
            applicationContext.getSystemService(FavouritesManager::class.java.name) as FavouritesManager
        )
        dictionaryManager = DictionaryManager(
            this,
            this,
            luckCalculator,
            dictionary,
            remoteConfig
        )

        val controller = MainController(
            this,
            profileManager,
            applicationContext.getSystemService(FavouritesManager::class.java.name) as FavouritesManager,
            adViewProvider,
            luckCalculator,
            applicationContext.getSystemService(HiddenLucksStore::class.java.name) as HiddenLucksStore,
            dictionary,
            applicationContext.getSystemService(ConfigManager::class.java.name) as ConfigManager,
            ViewFinder(this, 1)
        )

        // Collection is tied to this activity through UiUtils.collectWithLifecycle.
        UiUtils.collectWithLifecycle(controller.flow, this)

        val nextRollScheduler: AlarmScheduler = applicationContext.getSystemService(
            AlarmScheduler::class.java.name
        ) as AlarmScheduler
        val reviewPrompter: ReviewPrompter =
            applicationContext.getSystemService(ReviewPrompter::class.java.name) as ReviewPrompter

        // The Activity Result API requires registration during creation. The grant or denial
        // result is delivered to SpinCallback together with the scheduler and the review prompter.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            SpinCallback(this, nextRollScheduler, reviewPrompter, 3)
        )

        // Receives the result of the in-app update flow started from the update check below.
        updateFlowResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ResultCallback(13)
        )

        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar is colored with statusBarColor from the base activity, so it matches the
        // status bar area.
        toolbar.setBackgroundColor(statusBarColor)
        setSupportActionBar(toolbar)
        loader = findViewById(R.id.progress_overlay)
        // The progress overlay is made visible at the start of setup.
        ViewVisibility.show(loader)

        nextRollNotificationHandler =
            applicationContext.getSystemService(NotificationPermissionChecker::class.java.name) as NotificationPermissionChecker
        appUpdateHandler = applicationContext.getSystemService(AppUpdateHandler::class.java.name) as AppUpdateHandler
        profileValidator = ProfileGate(
            profileManager,
            29,
            ProfileRequiredAction(this, profileManager, nextRollScheduler, 1)
        )

        profileSetup = ProfileSetupController(
            this,
            this,
            scrollState,
            profileManager,
            remoteConfig
        )
        // On a fresh start savedInstanceState is null, so this falls back to false and the fab
        // starts hidden.
        canScrollToTop = savedInstanceState?.getBoolean("can_scroll_to_top", false) ?: false

        recyclerView = findViewById(R.id.list)
        // A null animator makes list updates apply instantly, with no change animations.
        recyclerView.itemAnimator = null

        // This is the fab from R.id.fab, stored as viewPager. It gets a click listener here, its
        // initial visibility below, and a scroll listener after that.
        val viewPager = findViewById<FloatingActionButton>(R.id.fab)
        wheelBtn = findViewById(R.id.wheel)

        // The same ScrollListener class is used with a different integer argument at the scroll
        // listener below.
        ViewUtils.setOnClick(viewPager, ScrollListener(this, viewPager, 1))

        ViewUtils.setOnClick(wheelBtn, ClickHandler(this, DEFAULT_INDEX))

        ViewUtils.applyPadding(
            recyclerView,
            UiUtils.dpToPx(this, 8.0f),
            0.0f,
            UiUtils.dpToPx(this, 8.0f)
        )

        val profileList = ProfileListView(
            ProfileItems(profileValidator)
        )

        recyclerView.adapter = profileList

        // Applies the restored visibility before any scrolling happens.
        if (canScrollToTop) {
            viewPager.show()
        } else {
            viewPager.hide()
        }

        val listener = ScrollListener(this, viewPager, DEFAULT_INDEX)
        recyclerView.addOnScrollListener(ScrollListenerAdapter(1, listener))

        val nextRollManager =
            applicationContext.getSystemService(SettingsHolder::class.java.name) as SettingsHolder

        val preferencesFlow = nextRollManager.store.preferences
        // transformLatest cancels the running transform whenever preferences emit again, so only
        // the newest value reaches the second stage and then the list.
        val dateOfBirthFlow = preferencesFlow
            .transformLatest(WheelSuspendLambda(DEFAULT_INDEX, null, nextRollManager))
            .transformLatest(WheelSuspendLambda(3, null, controller))
        val loadCollector = ListLoadCollector(profileList, this, null)
        // onEach only attaches the list-load step; nothing runs until collectWithLifecycle
        // collects the flow on the next line.
        val dateOfBirthState = dateOfBirthFlow.onEach(loadCollector as suspend (Any?) -> Unit)
        UiUtils.collectWithLifecycle(dateOfBirthState, this)

        // Requires the registered ProfileManager to be ProfileRepository; any other
        // implementation throws ClassCastException here.
        val profileManagerImpl = profileManager as ProfileRepository
        val profileFlow = profileManagerImpl.profileFlow()
        val fabVisibility = FabVisibilityCollector(wheelBtn, null)
        // Each profile emission is passed to FabVisibilityCollector, which holds the wheel button.
        val profileState = profileFlow.onEach(fabVisibility as suspend (Any?) -> Unit)
        UiUtils.collectWithLifecycle(profileState, this)

        // The "e_n" extra marks a launch from a notification, and only that case is logged.
        if (intent.getBooleanExtra("e_n", false)) {
            Analytics.logEvent("source_notification")
        }

        val hasDateOfBirth = profileManagerImpl.hasDateOfBirth()

        if (!hasDateOfBirth) {
            showNextRollDialog(profileManager, nextRollScheduler, nextRollNotificationHandler)
        } else {
            // Only the key's presence is checked, not its value. Once written, the daily-rating
            // dialog never reappears from this path.
            val hasPreviousRequest = profileManagerImpl.preferences.contains("profile_requested")
            if (!hasPreviousRequest) {
                activeDialog?.dismiss()
                val dialog = MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.daily_rating_title)
                    .setMessage(R.string.daily_rating_message)
                    .setPositiveButton(
                        android.R.string.ok,
                        DialogClickListener(
                            this,
                            nextRollScheduler,
                            nextRollNotificationHandler,
                            1
                        )
                    )
                    .setNegativeButton(
                        R.string.alert_dialog_message,
                        DismissClickListener(3)
                    )
                    .create()
                    .apply {
                        setOnShowListener(
                            PrefsShowListener(profileManager, 1)
                        )
                        show()
                    }
                activeDialog = dialog
            } else {
                // Returns true when a notification or alarm dialog was shown. Example: on API 32
                // with exact alarms allowed, both checks fail, false is returned, and the review
                // is requested.
                val notificationShown = requestNotificationPermission(
                    nextRollScheduler, nextRollNotificationHandler
                )
                if (!notificationShown) {
                    reviewPrompter.requestReview(this)
                }
            }
        }

        // Start checking for an app update
        val updateHandler = appUpdateHandler as AppUpdateHandlerImpl
        // Set before the listener is attached. onResume runs right after onCreate and would
        // otherwise start a second, stale-update check while this one is pending.
        updateHandler.updateCheckInProgress = true
        updateHandler.appUpdateManager.appUpdateInfo.addOnCompleteListener(
            SpinCallback(updateHandler, ClickHandler(this, 1), updateFlowResultLauncher, 2)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // The date item appears only when the history picker reports it is available. This is
        // evaluated when the menu is created.
        menu.findItem(R.id.date_time).isVisible = historyDatePicker.isAvailable()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.date_time -> {
                // Picking a date requires a stored date of birth. Without one, the gate's action
                // is shown instead of the picker.
                if ((profileValidator.profileManager as ProfileRepository).hasDateOfBirth()) {
                    if (historyDatePicker.isAvailable()) {
                        // The current time is passed to the picker together with the resource and
                        // the two providers.
                        val newest = Calendar.getInstance()
                        val oldest = ConstantProvider(4)
                        val newestCalendar = ActionHandler(7, historyDatePicker)
                        historyDatePicker.handler.showDatePicker(
                            newest,
                            R.string.alert_dialog_age,
                            oldest,
                            newestCalendar
                        )
                    }
                } else {
                    profileValidator.action.show()
                }
                true
            }
            R.id.settings -> {
                startActivity(Intent(this, SettingActivity::class.java))
                true
            }
            R.id.review -> {
                Analytics.logEvent("review_clicked")
                val packageName = packageName
                // Opening the store app can throw, for example when no app handles the market
                // scheme. The exception is captured instead of crashing.
                val marketResult = runCatching {
                    val marketIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                    startActivity(marketIntent)
                }
                // Only when the store intent failed is the web page tried. A failure there is also
                // captured and ignored, and the item still counts as handled.
                if (marketResult.exceptionOrNull() != null) {
                    runCatching {
                        val webIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                        )
                        startActivity(webIntent)
                    }
                }
                true
            }
            R.id.share -> {
                Analytics.logEvent("share")
                val picUri = UiUtils.appName(this)
                // The package name is formatted into the share_text resource.
                val message = getString(R.string.share_text, packageName)
                ShareUtils.shareText(this, picUri, message, 4)
                true
            }
            R.id.edit -> {
                startActivity(Intent(this, EditActivity::class.java))
                true
            }
            R.id.more_apps -> {
                Analytics.logEvent("more_apps_clicked")
                // Same two-step fallback as the review item: the market search first, then the web
                // page, with both failures captured.
                val marketResult = runCatching {
                    val marketIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:Example Studio")
                    )
                    startActivity(marketIntent)
                }
                if (marketResult.exceptionOrNull() != null) {
                    runCatching {
                        val webIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")
                        )
                        startActivity(webIntent)
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate; the key must match exactly.
        outState.putBoolean("can_scroll_to_top", canScrollToTop)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, before the update check.
        nextRollNotificationHandler.fallbackChecker.cancel(null, 1)
        val callback = ClickHandler(this, 2)
        val updateHandler = appUpdateHandler as AppUpdateHandlerImpl
        // True while the check started in onCreate is still marked in progress, and reset in
        // onDestroy. While it stays true, no stale-update listener is added.
        if (updateHandler.updateCheckInProgress) {
            ComponentLogger.log(updateHandler, "checkForStaleUpdate skipped")
        } else {
            ComponentLogger.log(updateHandler, "checkForStaleUpdate addOnCompleteListener")
            updateHandler.appUpdateManager.appUpdateInfo.addOnCompleteListener(
                UpdateCheckListener(updateHandler, 0, callback)
            )
        }
    }

    override fun onDestroy() {
        // The cast assumes the registered AppUpdateHandler is AppUpdateHandlerImpl, as in onCreate
        // and onResume.
        val updateHandler = appUpdateHandler as AppUpdateHandlerImpl
        val installListener = updateHandler.installStateListener
        // Unregisters only when a listener exists. runCatching keeps a failure here from skipping
        // the rest of the teardown.
        if (installListener != null) {
            runCatching {
                updateHandler.appUpdateManager.unregisterListener(installListener)
            }
        }
        updateHandler.installStateListener = null
        // Clearing the flag lets a new instance of this activity start its own check cleanly.
        updateHandler.updateCheckInProgress = false
        historyDatePicker.handler.dismissPicker()
        adViewProvider.onDestroy()
        activeDialog?.dismiss()
        profileSetup.dispose()
        dictionaryManager.dispose()
        (scrollState.extra as Snackbar?)?.dismiss()
        // super.onDestroy runs last, after every owned resource is released.
        super.onDestroy()
    }

    override fun onNavigationBarHeightChanged(top: Int, end: Int) {
        // Inset callbacks can arrive before onCreate assigns these views. The isInitialized checks
        // avoid an UninitializedPropertyAccessException in that case.
        if (::wheelBtn.isInitialized) {
            ViewUtils.updateMargins(wheelBtn, ValueOffsetMapper(top, end, 16))
            (scrollState.extra as Snackbar?)?.view?.let { view ->
                ViewUtils.updateMargins(view, ActionHandler(4, scrollState))
            }
            // The end inset is stored so later snackbars can use it; this happens only when
            // wheelBtn exists.
            scrollState.count = end
        }
        if (::recyclerView.isInitialized) {
            ViewUtils.updatePadding(recyclerView, ValueOffsetMapper(top, end, 17))
        }
    }

    override fun onStatusBarHeightChanged(height: Int, v: Int) {
        // findViewById can return null here, so the toolbar is padded only if it has already been
        // inflated.
        findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            ViewUtils.updatePaddings(toolbar, ValueOffsetMapper(height, v, 18), null, 13)
        }
    }

    /**
     * Returns true only when it shows the exact-alarm dialog. For example, if exact alarms are
     * allowed, or "alarm_permission_requested" is already true, nothing is shown and false is
     * returned.
     */
    fun showAlarmPermissionDialog(nextRollScheduler: AlarmScheduler): Boolean {
        if (!nextRollScheduler.canScheduleExactAlarms() &&
            !nextRollScheduler.preferences.getBoolean("alarm_permission_requested", false)
        ) {
            activeDialog?.dismiss()
            val dialog = MaterialAlertDialogBuilder(this)
                .setTitle(R.string.alarm_permission_title)
                .setMessage(R.string.alarm_permission_message)
                .setPositiveButton(
                    android.R.string.ok,
                    WheelSelectionListener(nextRollScheduler, 2, this)
                )
                .create()
                .apply {
                    setOnShowListener(
                        DialogShowLogger(DEFAULT_INDEX, nextRollScheduler)
                    )
                    setOnCancelListener(DialogCancelLogger(DEFAULT_INDEX))
                    show()
                }
            activeDialog = dialog
            return true
        }
        return false
    }

    fun requestNotificationPermission(
        nextRollScheduler: AlarmScheduler,
        notificationHandler: NotificationPermissionChecker
    ): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older devices skip straight
        // to the alarm check.
        if (Build.VERSION.SDK_INT >= 33 && !notificationHandler.canPostNotifications()) {
            val showRationale = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            // When the system says a rationale should be shown, typically after one denial, this
            // dialog is skipped and the alarm check runs instead.
            if (!showRationale) {
                activeDialog?.dismiss()
                val dialog = MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.permission_title)
                    .setMessage(R.string.permission_message)
                    .setPositiveButton(
                        android.R.string.ok,
                        DialogClickListener2(DEFAULT_INDEX, this)
                    )
                    .create()
                    .apply {
                        setOnShowListener(NotificationDialogShowListener())
                        setOnCancelListener(DialogCancelLogger(1))
                        show()
                    }
                activeDialog = dialog
                return true
            }
        }
        // Reached when no notification dialog was needed, so at most one of the two permission
        // dialogs appears per call.
        return showAlarmPermissionDialog(nextRollScheduler)
    }
}
