/*
 * Shows a mixed list as rows of three view types: section headers, ad frames and cards. The
 * DiffUtil callback diffs each submitted list. onBindViewHolder binds by item class and installs a
 * tap listener that asks the callback's gate at tap time.
 */
package profiles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.AdViewState
import app.cards.LuckCard
import app.cards.RatingCard
import app.cards.SearchCard
import app.cards.PastDayCard
import app.cards.OverallRatingCard
import app.cards.SectionHeader
import app.helper.AppUtils
import app.items.ProfileItems
import com.alnevex.myluckyapp.R

/**
 * The adapter of the luck lists: section headers and cards. A tap runs the card's click handler
 * with (Context, card); with a [ProfileItems] callback, luck cards first pass its profile gate.
 */
class ProfileListView(private val callback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(callback) {

    fun setItems(list: List<Any>) {
        // ListAdapter diffs the new list against the current one with callback and updates only
        // the changed rows.
        submitList(list)
    }

    /**
     * The numbers are 0 for headers, 2 for ads and 1 for everything else. onCreateViewHolder
     * relies on them, so any new item class falls into 1 and gets the card layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SectionHeader -> 0
        is AdViewState -> 2
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Ads need no inflated layout: an empty full-width frame is filled at bind time.
        if (viewType == 2) {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(frame) {}
        }
        val layout = if (viewType == 0) R.layout.item_luck_header else R.layout.item_main_card
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView
        val context = view.context
        if (item is SectionHeader) {
            view.findViewById<TextView>(R.id.title).text = item.title
            return
        }
        if (item is AdViewState) {
            // The card's one AdView moves into this holder's frame.
            val adView = item.viewProvider.value
            (adView.parent as? ViewGroup)?.removeView(adView)
            (view as FrameLayout).removeAllViews()
            // An AdView can have only one parent, and addView throws if it still sits in another
            // holder's frame. That is why it is detached first, and removeAllViews clears an
            // earlier ad from a recycled frame.
            view.addView(adView)
            return
        }
        val title = view.findViewById<TextView>(R.id.title)
        val text = view.findViewById<TextView>(R.id.text)
        val date = view.findViewById<TextView>(R.id.date)
        val icon = view.findViewById<ImageView>(R.id.icon)
        // Holders are recycled, so the icon is cleared first; otherwise a card without an icon
        // would show the previous card's.
        icon.setImageDrawable(null)
        var onClick: Any? = null
        // Search and past-day cards turn this off so their taps skip the profile gate.
        var gated = true
        when (item) {
            is LuckCard -> {
                bind(title, text, date, item.title, item.content, item.date, item.rating)
                icon.setImageDrawable(item.icon)
                onClick = item.onClick
            }
            is RatingCard -> {
                bind(title, text, date, item.title, item.message, item.date, item.rating)
                // A value of 0 means no icon resource; the icon stays cleared and is hidden below.
                if (item.icon != 0) icon.setImageResource(item.icon)
                onClick = item.onClick
            }
            is OverallRatingCard -> {
                // An empty content string makes bind hide the text view.
                bind(title, text, date, item.title, "", item.date, item.rating)
                onClick = item.onClick
            }
            is SearchCard -> {
                // Time 0 and rating -1 make bind leave out both parts of the date line, which is
                // then hidden.
                bind(title, text, date, context.getString(R.string.search_card_title), context.getString(R.string.search_card_hint), 0L, -1)
                onClick = item.onClick
                gated = false
            }
            is PastDayCard -> {
                bind(title, text, date, context.getString(R.string.date_card_title), context.getString(R.string.date_card_hint), 0L, -1)
                onClick = item.onClick
                gated = false
            }
        }
        // A card without an icon leaves no gap where the icon goes.
        icon.visibility = if (icon.drawable == null) View.GONE else View.VISIBLE
        view.setOnClickListener { clicked ->
            val gate = (callback as? ProfileItems)?.gate
            // The gate is looked up when tapped, not when bound. A failed check drops the tap.
            if (gated && gate != null && !gate.check()) return@setOnClickListener
            // The handler is stored untyped, and anything that is not a two-argument function is
            // skipped, so the tap does nothing.
            @Suppress("UNCHECKED_CAST")
            (onClick as? (Context, Any) -> Any?)?.invoke(clicked.context, item)
        }
    }

    /**
     * The date line holds the formatted date when time is positive, then the rating with a percent
     * sign when it is not negative, joined by two spaces. For example, no time and rating 75 gives
     * "75%"; neither part gives an empty, hidden line.
     */
    private fun bind(title: TextView, text: TextView, date: TextView, titleText: String, content: String, time: Long, rating: Int) {
        title.text = titleText
        text.text = content
        text.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        val parts = ArrayList<String>()
        if (time > 0L) parts.add(AppUtils.formatDate(time))
        if (rating >= 0) parts.add("$rating%")
        date.text = parts.joinToString("  ")
        date.visibility = if (parts.isEmpty()) View.GONE else View.VISIBLE
    }
}
