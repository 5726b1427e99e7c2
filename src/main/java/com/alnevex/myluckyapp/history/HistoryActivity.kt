/*
 * Shows the luck history for one day, passed as epoch milliseconds in the e_c extra. The day
 * becomes a Calendar read by a DailyLuckCalculator, and a HistoryModule combines that calculator
 * with profile, favourites, hidden-lucks, dictionary and config services to produce a flow of
 * items. That flow is collected for the activity's lifecycle and pushed into a ProfileListView
 * adapter, while a scroll listener shows or hides a back-to-top button. The presenter is created
 * before the module, which receives it, and is destroyed in onDestroy.
 */
package com.alnevex.myluckyapp.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.restart.EdgeToEdgeActivity
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.components.config.ConfigManager
import com.alnevex.myluckyapp.components.favourites.FavouritesManager
import com.alnevex.myluckyapp.dictionary.DictionaryHandlerProvider
import app.prefs.HiddenLucksStore
import app.profile.ProfileManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dates.CalendarUtils
import dialogs.DialogsHelper
import diff.ItemDiffCallback
import app.helper.AppUtils
import kotlinx.coroutines.flow.onEach
import profiles.ProfileListView
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.calculator.DailyLuckCalculator
import modules.HistoryModule
import presenter.HistoryPresenter
import scroll.ScrollListener
import spacing.Spacing
import util.UiUtils
import views.ViewUtils

@SuppressLint("SetTextI18n")
class HistoryActivity : EdgeToEdgeActivity() {

	lateinit var luckCalculator: LuckCalculator
		private set

	lateinit var recyclerView: RecyclerView
		private set

	lateinit var toTopBtn: FloatingActionButton
		private set

	var presenter: HistoryPresenter? = null
		private set

	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		val timestamp = intent.getLongExtra("e_c", 0L)
		// A missing extra reads as 0, so both an absent and a zero timestamp finish the activity
		// before any view exists. In that case presenter stays null and the lateinit fields stay
		// unassigned.
		if (timestamp == 0L) {
			finish()
			return
		}
		val presenter = HistoryPresenter(this).also { this.presenter = it }
		val calendar = CalendarUtils.fromMillis(timestamp)
		val profileManager = applicationContext
			.getSystemService(ProfileManager::class.java.name) as ProfileManager
		// The lambda returns the same calendar on every call, tying the calculator to the
		// requested day.
		luckCalculator = DailyLuckCalculator(profileManager) { calendar }
		val favouritesManager = applicationContext
			.getSystemService(FavouritesManager::class.java.name) as FavouritesManager
		val items = HistoryModule(
			this,
			profileManager,
			favouritesManager,
			presenter,
			luckCalculator,
			applicationContext.getSystemService(HiddenLucksStore::class.java.name) as HiddenLucksStore,
			applicationContext.getSystemService(DictionaryHandlerProvider::class.java.name) as DictionaryHandlerProvider,
			applicationContext.getSystemService(ConfigManager::class.java.name) as ConfigManager,
			DialogsHelper(3)
		).items
		// The item flow is collected here without a consumer, and again below where it feeds the
		// adapter.
		UiUtils.collectWithLifecycle(items, this)

		setContentView(R.layout.activity_history)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		// The title embeds the requested day formatted as yyyy-MM-dd.
		supportActionBar?.setTitle(getString(R.string.history_title, with(AppUtils) { calendar.formatCalendar("yyyy-MM-dd") }))
		recyclerView = findViewById(R.id.recyclerView)
		recyclerView.itemAnimator = null
		toTopBtn = findViewById(R.id.to_top_button)
		ViewUtils.setOnClick(toTopBtn) { recyclerView.smoothScrollToPosition(0) }
		val adapter = ProfileListView(ItemDiffCallback)
		ViewUtils.applyPadding(
			recyclerView,
			UiUtils.dpToPx(this, 8.0f),
			UiUtils.dpToPx(this, 8.0f),
			Spacing.bottomOffset(this)
		)
		recyclerView.adapter = adapter
		// A true visible value shows the button and false hides it. Tapping the button
		// smooth-scrolls to position 0.
		recyclerView.addOnScrollListener(ScrollListener(1) { visible ->
			if (visible) toTopBtn.show() else toTopBtn.hide()
		})
		UiUtils.collectWithLifecycle(items.onEach(adapter::setItems), this)
	}

	override fun onDestroy() {
		presenter?.destroy()
		super.onDestroy()
	}

	/**
	 * Items other than home return false without calling the superclass.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> finish()
			else -> return false
		}
		return true
	}

	/**
	 * Both views map each current value v to v - height + extra; for example, v = 48 with height
	 * 24 and extra 0 gives 24. The guards skip views not yet assigned, as on the early-finish path
	 * in onCreate.
	 */
	override fun onNavigationBarHeightChanged(height: Int, extra: Int) {
		if (::toTopBtn.isInitialized) {
			ViewUtils.updateMargins(toTopBtn) { it - height + extra }
		}
		if (::recyclerView.isInitialized) {
			ViewUtils.updatePadding(recyclerView) { it - height + extra }
		}
	}

	override val isEdgeToEdgeEnabled: Boolean
		get() = true
	override val screenName: String
		get() = "history"
	override val requiresProfile: Boolean
		get() = true

	companion object {
		// Read by the factories (ConstantProvider) before they build.
		const val DEFAULT_INT = 0
	}
}
