/*
 * Shows one InfoItem passed in the launching intent under "EXTRA_INFO", closing at once when the
 * extra is missing or of another type. onCreate sets the shared state that the later callbacks
 * read: info, action, infoKey, adView, scrollViewContent and actionDialog. The menu handler relies
 * on info and action, and onDestroy releases the ad and dismisses the dialog held in actionDialog.
 * Inset callbacks from the base activity shift the ad, scroll content and toolbar as the system
 * bar heights change.
 */
package com.alnevex.myluckyapp.info

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.AdRequest
import app.restart.EdgeToEdgeActivity
import app.intent.BundleIntentUtils
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.components.favourites.FavouritesManager
import com.google.android.gms.ads.AdView
import app.results.ResultActions
import androidx.appcompat.app.AlertDialog
import app.wheel.ActionHandler
import app.helper.AppUtils
import app.wheel.spin.ValueOffsetMapper
import model.InfoItem
import app.lookup.rating.RatingLevel
import app.support.Holder
import views.ViewUtils
import views.ViewVisibility

class InfoActivity : EdgeToEdgeActivity() {

    companion object {
        const val defaultFlag = 0

        /**
         * The extra key must match the one onCreate reads, or the screen finishes immediately.
         */
        fun createIntent(context: android.content.Context, info: InfoItem): android.content.Intent =
            android.content.Intent(context, InfoActivity::class.java).putExtra("EXTRA_INFO", info)
    }

    private lateinit var info: InfoItem

    private lateinit var action: ResultActions

    val titleEnabled = true
    lateinit var scrollViewContent: View
    val scrollEnabled = true

    /**
     * titleEnabled is a constant true, so edge-to-edge is always on here.
     */
    override val isEdgeToEdgeEnabled: Boolean
        get() = titleEnabled

    /**
     * The isInitialized guard stops a call made before onCreate assigns scrollViewContent from
     * throwing UninitializedPropertyAccessException. adView is nullable, so the ad margin update
     * is simply skipped until it exists.
     */
    override fun onNavigationBarHeightChanged(oldHeight: Int, newHeight: Int) {
        adView?.let { ViewUtils.updateMargins(it, ValueOffsetMapper(oldHeight, newHeight, 11)) }

        if (::scrollViewContent.isInitialized) {
            ViewUtils.updatePaddings(
                scrollViewContent,
                null,
                ValueOffsetMapper(oldHeight, newHeight, 12),
                7
            )
        }

    }

    /**
     * This is null until onCreate builds infoKey.
     */
    override val screenName: String?
        get() = infoKey

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.setBackgroundColor(statusBarColor)

        setSupportActionBar(toolbar)

        scrollViewContent = findViewById(R.id.scroll_view)
        ViewUtils.updatePaddings(scrollViewContent, null, ActionHandler(8, this), 7)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val bites = intent.extras

        var info: InfoItem? = null

        if (bites != null) {
            // API 34 and later provide a typed lookup. Older releases use the deprecated untyped
            // getParcelable, and an object of another Parcelable type becomes null.
            val value: Any? = if (Build.VERSION.SDK_INT >= 34) {
                BundleIntentUtils.getParcelable(bites, "EXTRA_INFO", InfoItem::class.java)
            } else {
                // Older platforms have no typed lookup, so the type is checked by hand
                @Suppress("DEPRECATION")
                val parcel = bites.getParcelable<Parcelable>("EXTRA_INFO")
                if (InfoItem::class.java.isInstance(parcel)) parcel else null
            }
            info = value as InfoItem?
        }

        // Returning right after finish keeps the code below from reading the lateinit info and
        // action, which stay unset on this path.
        if (info == null) {
            finish()
            return
        }

        // The local variable shadows the property, so this.info is needed to store it.
        this.info = info

        val manager = applicationContext
            .getSystemService(FavouritesManager::class.java.name) as FavouritesManager

        action = ResultActions(this, manager, "")

        // For example, an item with id 42 gets the screen name "info_42".
        infoKey = "info_" + this.info.id

        adView = findViewById(R.id.ad_view)
        adView?.loadAd(AdRequest.Builder().build())

        supportActionBar?.title = this.info.name

        val title = findViewById<TextView>(R.id.title)
        title.setText(this.info.title)

        val description = findViewById<TextView>(R.id.description)
        description.setText(this.info.description)

        val rating = findViewById<ImageView>(R.id.rating)

        // A DEFAULT rating hides the image, and any other level shows its drawable.
        if (this.info.ratingLevel == RatingLevel.DEFAULT) {
            ViewVisibility.hide(rating)
        } else {
            ViewVisibility.show(rating)
            rating.setImageDrawable(this.info.ratingLevel.toDrawable(this))
        }

        val date = findViewById<TextView>(R.id.date)
        date.setText(AppUtils.formatDate(this.info.date))

        val category = findViewById<TextView>(R.id.category)
        category.setText(this.info.category)

        // A blank note, such as one made only of spaces, leaves the view as the layout set it.
        if (!this.info.note.isBlank()) {
            val note = findViewById<TextView>(R.id.note)
            note.setVisibility(android.view.View.VISIBLE)
            note.setText(this.info.note)
        }

        actionDialog = Holder(this, action)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_gift, menu)
        return true
    }

    var actionDialog: Holder? = null

    override fun onDestroy() {
        adView?.destroy()
        adView = null
        // The dialog stored in tertiary is dismissed before super.onDestroy so it does not outlive
        // the activity's window.
        actionDialog?.let { (it.tertiary as AlertDialog?)?.dismiss() }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home closes the screen, and the favourite item passes this item's fields to
        // ResultActions.share. Both of these return true as handled.
        if (id == android.R.id.home) {
            finish()
        } else if (id == R.id.action_favorite) {
            action.share(info.id, info.label, info.date, info.category)
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * scrollEnabled is a constant true, so this always reports true.
     */
    override val requiresProfile: Boolean get() {
        return scrollEnabled
    }

    private var infoKey: String? = null

    private var adView: AdView? = null

    /**
     * The ad is paused before the activity pauses and resumed only after super.onResume.
     */
    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onStatusBarHeightChanged(oldHeight: Int, newHeight: Int) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // findViewById can return null if this callback fires before setContentView, so the
        // padding update is skipped in that case.
        if (toolbar != null) {
            val builder = ValueOffsetMapper(oldHeight, newHeight, 10)
            ViewUtils.updatePaddings(toolbar, builder, null, 13)
        }
    }
}
