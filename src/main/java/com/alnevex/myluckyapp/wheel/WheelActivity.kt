/*
 * Runs the spin-wheel screen. onCreate pulls shared services from the application context and
 * reads two remote-config tuning values. It then restores or builds a WheelState and holds it in a
 * MutableStateFlow, which the menu handlers and helper methods read and replace through
 * compare-and-set loops. Two collectors react to that flow: one combines it with the stored
 * presets and a spinning flag, the other follows it alone. After each change, bindWheelState
 * pushes the new state onto the wheel, result text, copy button and prompt. onSaveInstanceState
 * writes the state under "wheel.data", and onCreate reads it back from that key.
 */
package com.alnevex.myluckyapp.wheel

import com.google.android.gms.ads.AdRequest
import com.alnevex.myluckyapp.analytics.Analytics
import app.restart.EdgeToEdgeActivity
import com.alnevex.myluckyapp.wheel.color.WheelColorManager
import kotlinx.coroutines.flow.combine
import androidx.core.view.MenuItemCompat
import com.alnevex.myluckyapp.wheel.config.WheelConfig
import app.wheel.holder.WheelHolder
import com.alnevex.myluckyapp.wheel.data.WheelDB
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity
import app.wheel.preset.PresetRepository
import app.dialogs.WheelPresetController
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import app.rating.RatingDialogController
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import androidx.core.internal.view.SupportMenuItem
import app.presets.WheelPresetsHolder
import app.remoteconfig.RemoteConfigManager
import share.ShareUtils
import app.wheel.spin.ValueOffsetMapper
import app.wheel.spin.SpinHapticHandler
import app.wheel.spin.WheelButtonIconUpdate
import app.wheel.spin.WheelClickHandler
import app.wheel.spin.WheelClickListener
import app.wheel.spin.WheelCustomizeHandler
import app.wheel.spin.WheelLabelUpdate
import app.wheel.spin.WheelMode
import app.wheel.spin.WheelModeSelector
import app.wheel.spin.WheelState
import kotlinx.coroutines.Job
import ui.UiUtils
import views.ViewUtils
import views.ViewVisibility

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.activity.result.contract.ActivityResultContracts

import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.wheel.view.SpinWheelView
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.Locale

/**
 * Lint's SetTextI18n warning is suppressed because displayed strings here, such as the repeat
 * title and toast text, are built by concatenation.
 */
@SuppressLint("SetTextI18n")
class WheelActivity : EdgeToEdgeActivity() {
    override val isEdgeToEdgeEnabled = true

    override val requiresProfile = true

    override val screenName: String
        get() = "wheel"

    lateinit var wheelView: SpinWheelView
    lateinit var wheelResultText: TextView
    lateinit var wheelCopyButton: View
    lateinit var wheelTapToSpinText: TextView
    /**
     * Holds the current screen state. It is assigned in onCreate before any reader touches it. The
     * repeat-turn handler and replaceWheelData change it with compareAndSet loops, so a concurrent
     * writer causes a retry instead of a lost update.
     */
    lateinit var wheelDataMutableStateFlow: MutableStateFlow<WheelState>
    lateinit var wheelConfig: WheelConfig
    lateinit var wheelColorManager: WheelColorManager

    lateinit var wheelSaveNameDialog: WheelPresetController
    lateinit var wheelEditDialog: WheelPresetController

    lateinit var wheelPresetsDialog: WheelPresetsHolder

    lateinit var wheelCustomizationLauncher: ActivityResultLauncher<Intent>
    lateinit var wheelCustomizeDialog: WheelHolder

    lateinit var customizePresetBtn: FloatingActionButton

    /**
     * These are nullable because they are only looked up in onCreate; onNavigationBarHeightChanged
     * skips whichever one is still null.
     */
    var topInsetView: View? = null
    var bottomInsetView: View? = null

    /**
     * Starts false. The menu handlers read it to ignore repeat and share while true,
     * onPrepareOptionsMenu reads it to dim those items, and it is one of the three flows combined
     * for the repeat button icon.
     */
    val spinningStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Cancelled and cleared in onDestroy.
     */
    var pendingJob: Job? = null
    /**
     * Kept so the previous repeat toast can be cancelled before a new one is shown, which stops
     * rapid taps from queueing a backlog of toasts.
     */
    var lastToast: Toast? = null

    companion object {
        const val initialIndex = 0
    }

    /**
     * The order matters here. setContentView must run before any findViewById.
     * registerForActivityResult must be called while the activity is being created, before it
     * starts. wheelCustomizeDialog must be assigned before the launcher's callback can run,
     * because that callback writes to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wheel)

        val toolbar = findViewById<Toolbar>(R.id.wheelToolbar)
        // statusBarColor comes from the base activity, so the toolbar matches the status bar drawn
        // behind it in edge-to-edge mode.
        toolbar.setBackgroundColor(statusBarColor)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.spin_wheel_name)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The root view takes the top inset and the lower container takes the bottom one; see
        // onNavigationBarHeightChanged.
        topInsetView = findViewById(R.id.wheelRoot)
        bottomInsetView = findViewById(R.id.wheelLower)

        findViewById<AdView>(R.id.adView)
            .loadAd(AdRequest.Builder().build())

        // Services are looked up by their class name as the key. If the context returns null for
        // that name, the non-null cast throws.
        val wheelDb = applicationContext.getSystemService(WheelDB::class.java.name) as WheelDB

        val presetRepository = applicationContext.getSystemService(PresetRepository::class.java.name) as PresetRepository

        // The callback does nothing when the result has no data or no "list" extra. A RESULT_OK
        // list such as ["a","b"] is handed to WheelCustomizeHandler. Any other result code with a
        // list stores it as savedItems instead.
        wheelCustomizationLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            // An accepted list goes on the wheel; a list handed back by the system back is kept for
            // "Resume last list".
            { result -> result.data?.getStringArrayListExtra("list")?.let { if (result.resultCode == RESULT_OK) WheelCustomizeHandler(this, wheelDb, presetRepository, 0).invoke(it) else wheelCustomizeDialog.savedItems = it } },
        )

        wheelConfig = applicationContext.getSystemService(WheelConfig::class.java.name) as WheelConfig

        val remoteConfigManager = applicationContext.getSystemService(RemoteConfigManager::class.java.name) as RemoteConfigManager
        wheelCustomizeDialog = WheelHolder(
            this,
            remoteConfigManager,
            wheelConfig,
            wheelCustomizationLauncher,
        )
        wheelColorManager = applicationContext.getSystemService(WheelColorManager::class.java.name) as WheelColorManager

        val luckCalculator = applicationContext.getSystemService(LuckCalculator::class.java.name) as LuckCalculator

        // Falls back to the default preset when none is selected. It only matters when there is no
        // saved state to restore.
        val initialDb = presetRepository.selectedPreset
            ?: presetRepository.defaultPreset

        // A remote value is only used when it has a source other than 0.
        val continuousSpinCountValue =
            wheelConfig.remoteConfig.firebaseConfig.getValue("wheel_continuous_spin_count")
        val continuousSpinCountRaw: Long? =
            if (continuousSpinCountValue.source != 0) continuousSpinCountValue.asLong() else null
        // Example: a remote value of 4 with a nonzero source gives 4, while no usable value gives
        // 6. toInt keeps only the low 32 bits of the Long.
        val continuousSpinCount = (continuousSpinCountRaw ?: 6L).toInt()

        val combinedTextLengthValue =
            wheelConfig.remoteConfig.firebaseConfig.getValue("wheel_combined_text_length")
        val combinedTextLengthRaw: Long? =
            if (combinedTextLengthValue.source != 0) combinedTextLengthValue.asLong() else null
        // Follows the same rule as above, with a default of 9 when no remote value is used.
        val combinedTextLength = (combinedTextLengthRaw ?: 9L).toInt()

        // A state is only restored when the activity is being recreated; on a fresh start this is
        // null.
        val savedState: WheelState? =
            if (savedInstanceState != null) {
                val restored: Any? =
                    if (Build.VERSION.SDK_INT >= 34) {
                        // From API 34 on, the typed overload returns null rather than an object of
                        // the wrong class.
                        savedInstanceState.getParcelable(
                            "wheel.data",
                            WheelState::class.java,
                        )
                    } else {
                        // On older APIs the untyped read is filtered with isInstance, so a stored
                        // object of another class becomes null.
                        @Suppress("DEPRECATION")
                        savedInstanceState.getParcelable<Parcelable>("wheel.data")
                            ?.takeIf { WheelState::class.java.isInstance(it) }
                    }
                // At this point the value is null or a WheelState, so this nullable cast succeeds.
                restored as WheelState?
            } else {
                null
            }
        // A restored state keeps its mode, maps and preset but takes the freshly read remote
        // values, so new config takes effect after recreation. A fresh state starts in NOW mode
        // with empty maps and the initial preset's values as its segments.
        val initialState =
            savedState?.copy(
                continuousSpinCount = continuousSpinCount,
                combinedTextLength = combinedTextLength,
            )
                ?: WheelState(
                    continuousSpinCount = continuousSpinCount,
                    combinedTextLength = combinedTextLength,
                    selectedMode = WheelMode.NOW,
                    currentTurnMap = mutableMapOf(),
                    repeatByMode = mutableMapOf(),
                    eliminationSegmentByTurnMap = mutableMapOf(),
                    activePreset = initialDb,
                    spinSegments = initialDb.values,
                    initialResultText = null,
                )

        wheelDataMutableStateFlow = MutableStateFlow(initialState)

        wheelView = findViewById(R.id.wheelView)
        wheelResultText = findViewById(R.id.wheelResultText)
        wheelCopyButton = findViewById(R.id.wheelCopyButton)
        wheelTapToSpinText = findViewById(R.id.wheelTapToSpinText)
        val remoteConfig = applicationContext.getSystemService(RemoteConfigManager::class.java.name) as RemoteConfigManager
        val wheelNowButton = findViewById<MaterialButton>(R.id.wheelNowButton)
        val wheelEliminationButton = findViewById<MaterialButton>(R.id.wheelEliminationButton)
        val wheelRepeatTurnButton = findViewById<MaterialButton>(R.id.wheelRepeatTurnButton)

        // A blank preset title is shown as "-".
        wheelRepeatTurnButton.setText(initialState.presetTitle.ifBlank { "-" })
        ViewUtils.setOnClick(
            wheelRepeatTurnButton,
            WheelClickHandler(this, wheelDb, presetRepository),
        )

        // WheelMode is matched exhaustively with only NOW and ELIMINATION elsewhere in this class,
        // so exactly one of the two buttons starts checked.
        wheelNowButton.isChecked = initialState.selectedMode == WheelMode.NOW

        wheelEliminationButton.isChecked = initialState.selectedMode == WheelMode.ELIMINATION

        // This first bind runs before any listeners are attached. Passing animate = true also
        // triggers a menu refresh.
        bindWheelState(wheelView, wheelResultText, wheelTapToSpinText, initialState, animate = true)

        // The two mode buttons share the same pair of button references and differ only in the
        // final argument.
        ViewUtils.setOnClick(
            wheelNowButton,
            WheelModeSelector(this, wheelNowButton, wheelEliminationButton, 0),
        )

        ViewUtils.setOnClick(
            wheelEliminationButton,
            WheelModeSelector(this, wheelNowButton, wheelEliminationButton, 1),
        )

        customizePresetBtn = findViewById(R.id.customizePresetBtn)
        ViewUtils.setOnClick(
            customizePresetBtn,
            WheelCustomizeHandler(this, wheelDb, presetRepository, 1),
        )
        val wheelRepeatButton = findViewById<MaterialButton>(R.id.wheelRepeatButton)

        val buttons =
            arrayOf<View>(
                wheelRepeatTurnButton,
                wheelNowButton,
                wheelEliminationButton,
                wheelRepeatButton,
                customizePresetBtn,
                wheelCopyButton,
            )

        // A single SpinHapticHandler is built with the wheel views and the buttons array, and all
        // three spin listeners below share it.
        val spinHapticHandler =
            SpinHapticHandler(
                this,
                luckCalculator,
                wheelConfig,
                wheelView,
                wheelResultText,
                wheelTapToSpinText,
                buttons,
            )

        // The wheel, the result text and the prompt all start a spin through that shared handler,
        // each listener carrying its own index.
        wheelView.setOnClickListener(WheelClickListener(spinHapticHandler, 0))
        wheelResultText.setOnClickListener(WheelClickListener(spinHapticHandler, 1))
        wheelTapToSpinText.setOnClickListener(WheelClickListener(spinHapticHandler, 2))

        // Both preset controllers get the same dependencies and differ only in the final argument.
        wheelSaveNameDialog = WheelPresetController(
            this,
            presetRepository,
            wheelDb,
            remoteConfig,
            1,
        )
        wheelEditDialog = WheelPresetController(
            this,
            presetRepository,
            wheelDb,
            remoteConfig,
            0,
        )
        wheelPresetsDialog = WheelPresetsHolder(
            this,
            this,
            presetRepository,
            wheelDb,
        )

        val allPresetsFlow = wheelDb.observePresets()
        val buttonIconUpdate = WheelButtonIconUpdate(wheelRepeatButton, this, presetRepository, null)
        // combine re-runs buttonIconUpdate whenever the presets, the wheel state or the spinning
        // flag emits, once each of them has emitted at least once. The cast to a generic suspend
        // function type is unchecked.
        UiUtils.collectIn(
            combine(
                allPresetsFlow, wheelDataMutableStateFlow, spinningStateFlow,
                buttonIconUpdate as suspend (Any?, Any?, Any?) -> Unit,
            ),
            this,
        )

        // Runs on each new state value. StateFlow skips values equal to the previous one, so a
        // redundant write does not refresh the label.
        val labelUpdate = WheelLabelUpdate(wheelRepeatTurnButton, presetRepository, null)
        UiUtils.collectIn(
            wheelDataMutableStateFlow.onEach(labelUpdate as suspend (Any?) -> Unit),
            this,
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_wheel, menu)
        return true
    }

    /**
     * Runs when the menu is prepared, including after invalidateOptionsMenu, which bindWheelState
     * calls when animate is true. While a spin is running, share is disabled and its icon alpha
     * drops from 255 to 130.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val shareItem = menu.findItem(R.id.action_wheel_share_result)
        val wheelState = wheelDataMutableStateFlow.value
        val isSpinning = spinningStateFlow.value
        val shareEnabled = !isSpinning
        shareItem.isEnabled = shareEnabled
        shareItem.icon?.alpha = if (isSpinning) 130 else 255

        val repeatTurnItem = menu.findItem(R.id.action_wheel_repeat_turn)
        // Both modes show the state's currentTurnDisplay, so the menu title reads like "x3".
        val repeatCount =
            when (wheelState.selectedMode) {
                WheelMode.NOW, WheelMode.ELIMINATION -> wheelState.currentTurnDisplay
            }
        val repeatTurnDescription = getString(R.string.action_wheel_repeat_last) + " x" + repeatCount
        val repeatTitle = "x$repeatCount"
        repeatTurnItem.isVisible = true

        val coloredRepeatTitle = SpannableString(repeatTitle)
        val repeatTitleColor = UiUtils.resolveColor(this, R.attr.colorOnPrimary)
        // The title uses alpha 153 in night mode and 255 otherwise.
        val contentAlpha = if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) 153 else 255
        // Title colour keeps its RGB; alpha is dimmed while spinning and softened in night mode.
        val resolvedRepeatTitleColor =
            when (isSpinning) {
                // Example: with colorOnPrimary 0xFFFFFFFF, spinning gives 0x4CFFFFFF, night mode
                // gives 0x99FFFFFF, and day mode gives 0xFFFFFFFF.
                true -> (repeatTitleColor and 0xffffff) or 0x4C000000
                false -> (repeatTitleColor and 0xffffff) or (contentAlpha shl 24)
            }
        coloredRepeatTitle.setSpan(
            ForegroundColorSpan(resolvedRepeatTitleColor),
            0,
            repeatTitle.length,
            0,
        )
        repeatTurnItem.title = coloredRepeatTitle
        // AppCompat's own menu items take the tooltip directly; other items only get one on API 26
        // and above, and below that none is set.
        if (repeatTurnItem is SupportMenuItem) {
            repeatTurnItem.setTooltipText(repeatTurnDescription)
        } else if (Build.VERSION.SDK_INT >= 26) {
            MenuItemCompat.setTooltipText(repeatTurnItem, repeatTurnDescription)
        }
        // Content description follows the same rule as the tooltip above.
        if (repeatTurnItem is SupportMenuItem) {
            repeatTurnItem.setContentDescription(repeatTurnDescription)
        } else if (Build.VERSION.SDK_INT >= 26) {
            MenuItemCompat.setContentDescription(repeatTurnItem, repeatTurnDescription)
        }
        // The repeat item is enabled exactly when share is, that is, whenever no spin is running.
        repeatTurnItem.setEnabled(shareEnabled)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar's Up arrow closes this screen.
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_wheel_repeat_turn -> {
                // While a spin is running, the click is consumed and nothing else happens.
                if (spinningStateFlow.value) {
                    true
                } else {
                    var updatedState: WheelState
                    // Each pass builds the next state from one snapshot, and compareAndSet retries
                    // if another writer replaced the value in the meantime. Both mode variables
                    // come from state.selectedMode, so the true branches below are the ones taken.
                    do {
                        val state = wheelDataMutableStateFlow.value
                        val repeatedSelectedMode = state.selectedMode
                        val previousSelectedMode = state.selectedMode
                        val nextCurrentTurnMap =
                            when (previousSelectedMode == repeatedSelectedMode) {
                                true ->
                                    state.currentTurnMap.toMutableMap().also {
                                        // A mode with no entry counts as turn 1. The turn advances
                                        // by one and wraps to 1 once it reaches
                                        // continuousSpinCount; with a count of 6, turn 3 becomes 4
                                        // and turn 6 becomes 1. A count of 1 or less sends every
                                        // turn back to 1.
                                        val currentTurn = state.currentTurnMap[repeatedSelectedMode] ?: 1
                                        it[repeatedSelectedMode] =
                                            when (currentTurn >= state.continuousSpinCount) {
                                                true -> 1
                                                false -> currentTurn + 1
                                            }
                                    }
                                false -> state.currentTurnMap
                            }
                        val nextEliminationSegmentByTurnMap =
                            when (previousSelectedMode == repeatedSelectedMode) {
                                true ->
                                    state.eliminationSegmentByTurnMap.toMutableMap().also {
                                        // Drops the elimination entry stored under the current
                                        // mode.
                                        it.remove(previousSelectedMode)
                                    }
                                false -> state.eliminationSegmentByTurnMap
                            }
                        val clearedState =
                            state
                                .copy(
                                    selectedMode = repeatedSelectedMode,
                                    currentTurnMap = nextCurrentTurnMap,
                                    eliminationSegmentByTurnMap = nextEliminationSegmentByTurnMap,
                                )
                                .withTarget(null)
                        // Each map and list is copied before it is changed, so the snapshot that
                        // compareAndSet compares against, and that collectors may still hold, is
                        // never mutated.
                        val nextRepeatByMode = clearedState.repeatByMode.toMutableMap()
                        val clearedMode = clearedState.selectedMode
                        val modeSegments = nextRepeatByMode[clearedMode]?.toMutableList() ?: ArrayList()
                        // The current mode's repeat list ends up empty, and an entry is created if
                        // the mode had none.
                        modeSegments.clear()
                        nextRepeatByMode[clearedMode] = modeSegments
                        // The segments come from the snapshot's pendingRandomSegments.
                        updatedState =
                            clearedState
                                .copy(repeatByMode = nextRepeatByMode)
                                .copy(spinSegments = state.pendingRandomSegments)
                    } while (!wheelDataMutableStateFlow.compareAndSet(state, updatedState))
                    // Example: ELIMINATION mode on turn 3 logs
                    // "wheel_elimination_repeat_3_clicked".
                    val modeName = updatedState.selectedMode.name.lowercase(Locale.ROOT)
                    val currentTurnDisplay = updatedState.currentTurnDisplay
                    Analytics.logEvent("wheel_${modeName}_repeat_${currentTurnDisplay}_clicked")
                    bindWheelState(wheelView, wheelResultText, wheelTapToSpinText, updatedState, animate = true)
                    // Cancels the previous toast so only the latest turn count stays on screen.
                    lastToast?.cancel()
                    lastToast =
                        Toast
                            .makeText(this, getString(R.string.action_wheel_repeat_last) + " x$currentTurnDisplay", Toast.LENGTH_SHORT)
                    lastToast?.apply {
                        show()
                    }
                    true
                }
            }

            R.id.action_wheel_share_result -> {
                // Sharing is ignored while a spin is running.
                if (spinningStateFlow.value) {
                    true
                } else {
                    val wheelState = wheelDataMutableStateFlow.value
                    val resultSegment = wheelState.shareResultText
                    // A blank result shares a generic invitation instead of a result.
                    when (resultSegment.isBlank()) {
                        false -> {
                            when (wheelState.selectedMode) {
                                WheelMode.NOW -> Analytics.logEvent("share_wheel_now")
                                WheelMode.ELIMINATION -> Analytics.logEvent("share_wheel_elimination")
                            }
                            val shareBody =
                                when {
                                    // In ELIMINATION mode with more than two segments, the
                                    // elimination text is used; with two or fewer, the decider
                                    // text is used. Any other mode uses the now text. Example:
                                    // five segments gives the elimination text, two gives the
                                    // decider text.
                                    wheelState.selectedMode == WheelMode.ELIMINATION && wheelState.spinSegments.size > 2 ->
                                        getString(R.string.wheel_share_result_elimination, resultSegment)

                                    wheelState.selectedMode == WheelMode.ELIMINATION -> getString(R.string.wheel_share_result_decider, resultSegment)
                                    else -> getString(R.string.wheel_share_result_now, resultSegment)
                                }
                            // The message is the body, then a blank line, the download line,
                            // another blank line, and the prompt formatted with this app's package
                            // name.
                            val text =
                                shareBody + "\n\n" +
                                    getString(R.string.wheel_share_download) + "\n\n" +
                                    getString(R.string.wheel_share_play_prompt, packageName)
                            ShareUtils.shareText(this, null, text, 5)
                        }
                        else -> {
                            ShareUtils.shareText(
                                this,
                                null,
                                getString(R.string.spin_wheel_name) +
                                    "! " +
                                    getString(R.string.wheel_share_download) +
                                    "\n\n" +
                                    getString(R.string.wheel_share_play_prompt, packageName),
                                5,
                            )
                        }
                    }
                    true
                }
            }

            else -> super.onOptionsItemSelected(item)
        }

    /**
     * The toolbar is looked up as nullable, so a call made before the layout has the toolbar does
     * nothing.
     */
    override fun onStatusBarHeightChanged(
        statusBarHeight: Int,
        horizontalInsetsPx: Int,
    ) {
        val toolbar = findViewById<Toolbar?>(R.id.wheelToolbar)
        if (toolbar != null) {
            ViewUtils.updatePaddings(
                toolbar,
                ValueOffsetMapper(statusBarHeight, horizontalInsetsPx, 0),
                null,
                13,
            )
        }
    }

    /**
     * Both inset views receive the navigation-bar height, each through a mapper with a different
     * final argument.
     */
    override fun onNavigationBarHeightChanged(
        navigationBarHeight: Int,
        horizontalInsetsPx: Int,
    ) {
        topInsetView?.let {
            ViewUtils.updatePaddings(it, null, ValueOffsetMapper(navigationBarHeight, horizontalInsetsPx, 2), 7)
        }
        bottomInsetView?.let {
            ViewUtils.updatePaddings(it, null, ValueOffsetMapper(navigationBarHeight, horizontalInsetsPx, 1), 7)
        }
    }

    /**
     * Helpers and dialogs are released before super.onDestroy. Dismissing the dialogs while the
     * activity still exists keeps their windows from being leaked.
     */
    override fun onDestroy() {
        pendingJob?.cancel(null)
        pendingJob = null
        wheelCustomizeDialog.release()
        wheelSaveNameDialog.analytics.dismissDialog()
        wheelSaveNameDialog.dialog?.dismiss()
        (wheelPresetsDialog.dialogController as RatingDialogController).release()
        wheelEditDialog.analytics.dismissDialog()
        wheelEditDialog.dialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Colour and alignment are re-read on each resume, so settings changed on another screen show
     * up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        wheelView.forceColor = wheelColorManager.isEnabled()
        wheelView.setWheelTextAlignment(wheelConfig.alignment())
    }

    /**
     * The key matches the one read in onCreate, so the state survives recreation. It only works
     * because WheelState is Parcelable.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("wheel.data", wheelDataMutableStateFlow.value)
    }

    /**
     * Segments equal to the active preset's values keep that preset as is. Otherwise a new
     * WheelDbEntity with an empty-string name is built. It is saved under its name, and that name
     * becomes the default preset preference. In the equal case, replaceWheelData then returns
     * early, so only the save and the preference write take effect.
     */
    fun updateSegments(
        wheelDb: WheelDB,
        presetRepository: PresetRepository,
        segments: List<String>,
    ) {
        val currentPreset = wheelDataMutableStateFlow.value.activePreset
        val updatedPreset =
            when (currentPreset.values == segments) {
                true -> currentPreset
                false -> WheelDbEntity("", segments)
            }
        val presetId = updatedPreset.name
        wheelDb.savePreset(presetId, updatedPreset)
        presetRepository.defaultPresetPref.value = presetId
        replaceWheelData(
            wheelView = wheelView,
            wheelResultText = wheelResultText,
            wheelTapToSpinText = wheelTapToSpinText,
            preset = updatedPreset,
        )
    }

    /**
     * Returns at once when the preset equals the active one. Otherwise it swaps in the preset's
     * values, clears the repeat and elimination maps, and keeps the mode and turn counts. The
     * previous presetTitle, or the previous initialResultText if that title is blank, becomes
     * initialResultText.
     */
    fun replaceWheelData(
        wheelView: SpinWheelView,
        wheelResultText: TextView,
        wheelTapToSpinText: TextView,
        preset: WheelDbEntity,
    ) {
        val currentPreset = wheelDataMutableStateFlow.value.activePreset
        if (currentPreset == preset) return

        var updatedState: WheelState
        do {
            val state = wheelDataMutableStateFlow.value
            val presetSegments = preset.values
            val resultTitle = state.presetTitle.ifBlank { state.initialResultText }
            updatedState =
                state.copy(
                    repeatByMode = LinkedHashMap(),
                    eliminationSegmentByTurnMap = LinkedHashMap(),
                    activePreset = preset,
                    spinSegments = presetSegments,
                    initialResultText = resultTitle,
                )
        } while (!wheelDataMutableStateFlow.compareAndSet(state, updatedState))
        // The pending selection is cleared because it belonged to the previous preset.
        wheelCustomizeDialog.pendingSelection = null

        // The wheel gets the preset's values first; bindWheelState then sets its display segments,
        // which replace these in NOW mode.
        wheelView.setSegments(preset.values, true)
        wheelResultText.text = ""
        bindWheelState(wheelView, wheelResultText, wheelTapToSpinText, updatedState, animate = true)
    }

    /**
     * ELIMINATION shows spinSegments and any other mode shows pendingRandomSegments. A blank
     * result clears the target and text and hides the copy button as INVISIBLE, which keeps its
     * layout space. A non-blank result marks the target segment and shows the text. The copy
     * button only becomes visible when animate is true. Every call in this class passes true,
     * which also refreshes the menu.
     */
    fun bindWheelState(
        wheelView: SpinWheelView,
        wheelResultText: TextView,
        wheelTapToSpinText: TextView,
        state: WheelState,
        animate: Boolean,
    ) {
        val displaySegments =
            when (state.selectedMode) {
                WheelMode.ELIMINATION -> state.spinSegments
                else -> state.pendingRandomSegments
            }
        wheelView.setSegments(displaySegments, true)

        val resultText = state.resultText
        when (resultText.isBlank()) {
            true -> {
                wheelView.resetTarget()
                wheelResultText.text = ""
                wheelCopyButton.visibility = View.INVISIBLE
            }
            else -> {
                wheelView.setTargetSegment(state.targetSegmentIndex)
                wheelResultText.text = resultText
                if (animate) {
                    ViewVisibility.show(wheelCopyButton)
                } else {
                    wheelCopyButton.visibility = View.INVISIBLE
                }
                // The copy action is rebound on each bind so it always copies the result currently
                // shown.
                ViewUtils.setOnClick(
                    wheelCopyButton,
                    WheelClickHandler(this, 0, resultText),
                )
            }
        }

        ViewVisibility.show(wheelTapToSpinText)
        wheelTapToSpinText.text = getString(R.string.wheel_spin_prompt)
        if (animate) invalidateOptionsMenu()
    }
}
