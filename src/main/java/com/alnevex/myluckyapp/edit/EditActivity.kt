/*
 * Screen for editing which luck items are hidden. It lists them through an adapter built from the
 * hidden-lucks store and a copy of its hidden set, and offers a menu action that resets the hidden
 * state. The adapter sits in a MutableStateFlow whose collector installs each new value on the
 * RecyclerView, so assigning a new value is how the list is reset. A second collector watches the
 * store's flow, stores a flag and invalidates the menu, so the reset action's visibility follows
 * the store.
 */
package com.alnevex.myluckyapp.edit

import adapters.LuckItemSourceAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.restart.EdgeToEdgeActivity
import com.alnevex.myluckyapp.R
import app.prefs.HiddenLucksStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import util.UiUtils
import views.ViewUtils

class EditActivity : EdgeToEdgeActivity() {

	/**
	 * True hides the reset action. It starts true until the store's flow emits, and
	 * onCreateOptionsMenu reads it each time the menu is rebuilt.
	 */
	private var hideActionHidden = true

	lateinit var recyclerView: RecyclerView
		private set
	lateinit var recyclerViewAdapter: MutableStateFlow<LuckItemSourceAdapter>
		private set
	private lateinit var luckItemSourceListManager: HiddenLucksStore

	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		setContentView(R.layout.activity_edit)

		findViewById<Toolbar>(R.id.toolbar)
			.apply {
				setBackgroundColor(statusBarColor)
				setSupportActionBar(this)
			}.also {
				supportActionBar?.apply {
					setTitle(getString(R.string.action_edit))
				}
				supportActionBar?.setDisplayHomeAsUpEnabled(true)
			}

		luckItemSourceListManager = applicationContext
			.getSystemService(HiddenLucksStore::class.java.name) as HiddenLucksStore
		recyclerView = findViewById(R.id.recyclerView)
		recyclerView.itemAnimator = null
		ViewUtils.applyPadding(
			recyclerView,
			UiUtils.dpToPx(this, 8.0f),
			UiUtils.dpToPx(this, 8.0f),
			UiUtils.dpToPx(this, 8.0f)
		)
		// toMutableSet creates a new set, so changes made to it leave the store's own set
		// unchanged.
		val hiddenItems = luckItemSourceListManager.hiddenLucks.toMutableSet()
		recyclerViewAdapter = MutableStateFlow(LuckItemSourceAdapter(luckItemSourceListManager, hiddenItems))
		UiUtils.collectWithLifecycle(recyclerViewAdapter.onEach { recyclerView.adapter = it }, this)
		// Each emission is cast to Boolean and stored. invalidateOptionsMenu then rebuilds the
		// menu so the reset action's visibility is recomputed.
		UiUtils.collectWithLifecycle(luckItemSourceListManager.hiddenLucksFlow.onEach { hidden ->
			hideActionHidden = hidden as Boolean
			invalidateOptionsMenu()
		}, this)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.activity_edit_menu, menu)
		menu.findItem(R.id.action_hidden).isVisible = !hideActionHidden
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> finish()
			R.id.action_hidden -> {
				with(luckItemSourceListManager) {
					// Removes the hide key from the store's prefs. The adapter is then replaced
					// with one built on an empty hidden set, so the list redraws with nothing
					// hidden.
					prefs.edit().remove("hide").apply()
				}
				recyclerViewAdapter.value = LuckItemSourceAdapter(luckItemSourceListManager, mutableSetOf())
			}
			else -> return super.onOptionsItemSelected(item)
		}
		return true
	}

	override val isEdgeToEdgeEnabled: Boolean
		get() = true
	override val screenName: String
		get() = "edit"
	override val requiresProfile: Boolean
		get() = true

	/**
	 * Maps the toolbar's current top padding to top - height + extra. For example, a padding of 40
	 * with height 24 and extra 30 becomes 46.
	 */
	override fun onStatusBarHeightChanged(height: Int, extra: Int) {
		findViewById<Toolbar>(R.id.toolbar)?.let { ViewUtils.updatePaddings(it, { top -> top - height + extra }, null, 13) }
	}

	override fun onNavigationBarHeightChanged(height: Int, extra: Int) {
		// Skips the update if called before onCreate assigns recyclerView, where the access would
		// throw UninitializedPropertyAccessException.
		if (::recyclerView.isInitialized) {
			ViewUtils.updatePadding(recyclerView) { it - height + extra }
		}
	}

	companion object {
		// Read by the insets mappers (ValueOffsetMapper kinds 6 and 7).
		const val DEFAULT_INT = 0
	}
}
