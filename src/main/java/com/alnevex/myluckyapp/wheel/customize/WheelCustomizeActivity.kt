/*
 * Lets the user edit a list of wheel entries received in the intent under "list" and hands the
 * edited list back to the caller. onCreate prefers a list saved in the instance state over the
 * intent's, finishes at once if that list is empty, and builds a WordListAdapter from it, a
 * maximum count from remote config and a remote add-row flag. The adapter's changeListener and
 * storage are attached and each is called once with the starting data. The toolbar home button
 * closes the screen with RESULT_OK and the words when none is blank, otherwise with
 * RESULT_CANCELED, while clear-all resets the adapter to two blank rows.
 */
package com.alnevex.myluckyapp.wheel.customize

import app.wheel.spin.ListCallback
import app.wheel.spin.ValueOffsetMapper
import app.wheel.spin.WheelActionLambda
import app.wheel.spin.WheelClickHandler

import com.alnevex.myluckyapp.analytics.Analytics

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import app.restart.EdgeToEdgeActivity

import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.wheel.color.WheelColorManager
import com.alnevex.myluckyapp.wheel.config.WheelConfig

import com.google.android.material.floatingactionbutton.FloatingActionButton


import androidx.appcompat.content.res.AppCompatResources

import app.wheel.WheelClickListener
import app.wheel.WheelTouchListener
import app.wheel.WordListAdapter

import views.ViewUtils

import kotlin.reflect.KClass


import ui.UiUtils

class WheelCustomizeActivity : EdgeToEdgeActivity() {
    lateinit var recyclerView: RecyclerView
    lateinit var recyclerViewAdapter: WordListAdapter
    /**
     * Nullable because onCreate can finish before it looks the view up, so inset callbacks reach
     * it only through a null check.
     */
    var anchorView: View? = null

    /**
     * Always the intent's list, even after recreation, so updateToolbarIcon measures edits against
     * what the caller sent.
     */
    var originalList: List<String> = emptyList()

    override val isEdgeToEdgeEnabled = true
    override val requiresProfile = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_wheel_customize)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(statusBarColor)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.wheel_customize_toolbar_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        originalList = intent.extras?.getStringArrayList("list") ?: emptyList()
        // After a configuration change the words saved by onSaveInstanceState win over the
        // intent's list, so edits survive recreation.
        val startWith = savedInstanceState?.getStringArrayList("list") ?: originalList
        if (startWith.isEmpty()) {
            // Returning here leaves recyclerView and recyclerViewAdapter unassigned, which the
            // later callbacks have to allow for.
            finish()
            return
        }
        anchorView = findViewById(R.id.anchorView)
        val wheelColorManager = applicationContext.getSystemService(WheelColorManager::class.java.name) as WheelColorManager
        val wheelConfig = applicationContext.getSystemService(WheelConfig::class.java.name) as WheelConfig
        val remoteConfigManager = wheelConfig.remoteConfig
        val maxNumbers = remoteConfigManager.remoteConfigFlow.value
        // the remote value is only used when it does not come from the static defaults
        val addRowValue = remoteConfigManager.firebaseConfig.getValue("wheel_add_row_when_at_last_item")
        val addRowSetting: Boolean? = if (addRowValue.source != 0) {
            // The requested type is fixed to Boolean, so the when below resolves through its
            // Boolean branch.
            val requestedType: KClass<*> = Boolean::class
            when (requestedType) {
                Long::class -> addRowValue.asLong() as Boolean
                Int::class -> addRowValue.asLong().toInt() as Boolean
                Boolean::class -> addRowValue.asBoolean()
                Double::class -> addRowValue.asDouble() as Boolean
                Float::class -> addRowValue.asDouble().toFloat() as Boolean
                String::class -> addRowValue.asString() as Boolean
                ByteArray::class -> addRowValue.asByteArray() as Boolean
                else -> null
            }
        } else {
            null
        }
        // A missing or default-sourced value gives null here, which turns into false.
        val addRowWhenAtLastItem = addRowSetting ?: false
        val defaultSpinModeAllowed = wheelColorManager.isEnabled()
        recyclerViewAdapter = WordListAdapter(startWith, maxNumbers, addRowWhenAtLastItem, defaultSpinModeAllowed)

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.itemAnimator = null
        val horizontalPadding = UiUtils.dpToPx(this, 16f)
        val verticalPadding = UiUtils.dpToPx(this, 16f)
        val typedValue = TypedValue()
        // The theme's actionBarSize comes as a complex dimension and is converted to whole pixels
        // before it is used as padding.
        theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
        val actionBarSize = TypedValue.complexToDimensionPixelSize(
            typedValue.data,
            resources.displayMetrics
        )
        ViewUtils.applyPadding(recyclerView, horizontalPadding, verticalPadding, actionBarSize.toFloat())
        recyclerView.setOnTouchListener(WheelTouchListener(0))
        recyclerView.adapter = recyclerViewAdapter
        updateToolbarIcon(startWith)

        val addInputButton = findViewById<FloatingActionButton>(R.id.addInputButton)
        addInputButton.setOnClickListener(WheelClickListener(0, this))
        // Example: 5 starting words with a maximum of 10 shows the add button, while 10 of 10
        // hides it; the isOrWillBeShown and isOrWillBeHidden checks avoid restarting an animation
        // already running.
        val hasRoom = startWith.size < maxNumbers
        if (hasRoom) {
            if (!addInputButton.isOrWillBeShown) {
                addInputButton.show()
            }
        } else if (!addInputButton.isOrWillBeHidden) {
            addInputButton.hide()
        }

        val changeListener = WheelActionLambda(1, this)
        recyclerViewAdapter.changeListener = changeListener
        // Called once by hand so the listener sees the starting word and empty counts before any
        // edit.
        changeListener.invoke(recyclerViewAdapter.words.size, recyclerViewAdapter.emptyCount)

        val storage = ListCallback(this, addInputButton, maxNumbers)
        recyclerViewAdapter.storage = storage
        // Likewise pushes the starting words to storage once at startup.
        storage.invoke(recyclerViewAdapter.words)

        val handler = WheelClickHandler(this, 3, startWith)
        onBackPressedDispatcher.addCallback(onBackPressed = handler as OnBackPressedCallback.() -> Unit)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_wheel_customize, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val editedWords = recyclerViewAdapter.words
                // A single blank entry is enough to cancel, so a partly filled list is never
                // returned to the caller.
                val hasEmpties = editedWords.any { it.isBlank() }
                if (hasEmpties) {
                    Analytics.logEvent("wheel_customize_back_click")
                    setResult(Activity.RESULT_CANCELED)
                } else {
                    Analytics.logEvent("wheel_customize_ok_click")
                    // The result goes under the same "list" key the intent uses for its input.
                    setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("list", ArrayList(editedWords)))
                }
                finish()
                return true
            }
            R.id.menuItem_clear_all -> {
                Analytics.logEvent("wheel_customize_clear_all_click")
                // Two empty rows; emptyCount is set to match, and pendingFocus is cleared so no
                // old row asks for focus.
                recyclerViewAdapter.words = arrayListOf("", "")
                recyclerViewAdapter.pendingFocus = null
                recyclerViewAdapter.emptyCount = 2
                recyclerViewAdapter.notifyDataSetChanged()
                // storage is called by hand because words was replaced directly, not through an
                // edit.
                recyclerViewAdapter.storage?.invoke(recyclerViewAdapter.words)
                recyclerView.scrollToPosition(0)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Clear-all is disabled while every word is blank, for example right after a clear-all.
        menu.findItem(R.id.menuItem_clear_all).isEnabled = recyclerViewAdapter.words.any { !it.isBlank() }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the key onCreate reads back from savedInstanceState.
        outState.putStringArrayList("list", ArrayList(recyclerViewAdapter.words))
    }

    override val screenName = "wheel_customize"

    override fun onNavigationBarHeightChanged(bottomInset: Int, rightInset: Int) {
        // The guard skips padding when onCreate returned early on an empty list, before
        // recyclerView was assigned.
        if (::recyclerView.isInitialized) {
            ViewUtils.updatePadding(recyclerView, ValueOffsetMapper(bottomInset, rightInset, 4))
        }
        anchorView?.let {
            ViewUtils.updatePaddings(it, null, ValueOffsetMapper(bottomInset, rightInset, 5), 7)
        }
    }

    override fun onStatusBarHeightChanged(topIns: Int, bottomIns: Int) {
        findViewById<Toolbar>(R.id.toolbar)?.let {
            ViewUtils.updatePaddings(it, ValueOffsetMapper(topIns, bottomIns, 3), null, 13)
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Chooses the toolbar home icon from the edit state and tints it.
     */
    fun updateToolbarIcon(editedWords: List<String>) {
        // the home icon is tinted with the theme's on-primary color, dimmed in night mode
        val isLightTheme = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
        val fgColor = if (isLightTheme) 0xFF else 0x99
        // Keeps the RGB of colorOnPrimary and swaps in the alpha; with colorOnPrimary 0xFF123456
        // this gives 0xFF123456 in light mode and 0x99123456 in night mode.
        val tint = (fgColor shl 24) or (UiUtils.resolveColor(this, R.attr.colorOnPrimary) and 0x00FFFFFF)
        // An unchanged list or any blank word shows the cancel icon, matching the cases in which
        // home leaves without handing back a new list.
        val iconResId = if (editedWords == originalList || editedWords.any { it.isBlank() })
            R.drawable.theme_icons_24px_cancel_filled else
            R.drawable.theme_icons_24px_done_filled
        // mutate gives this drawable its own state, so setTint does not change other users of the
        // same resource.
        val icon = AppCompatResources.getDrawable(this, iconResId)?.mutate()
        icon?.setTint(tint)
        supportActionBar?.setHomeAsUpIndicator(icon)
    }
}
