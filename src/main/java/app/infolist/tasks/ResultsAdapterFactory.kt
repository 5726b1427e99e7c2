/*
 * Shows a flat list of header rows and result rows in a RecyclerView, picking the layout by row
 * type and filling the title, rating text, an optional icon and an optional note. `setItems`
 * replaces the whole list. On bind, the row's concrete type decides the icon, the note and the
 * click: four types get an ActionHandler with codes 9 to 12, and the rest open the holder's result
 * dialog under an analytics name starting with "list_top_" or "list_item_".
 */
package app.infolist.tasks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.restart.EdgeToEdgeActivity
import app.support.Holder
import app.wheel.ActionHandler
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import items.ClickableItem
import items.ClickableItemNoIcon
import items.ClickableResult
import items.DrawableItem
import items.DrawableResult
import items.HeaderResult
import items.LotteryResult
import items.PlainResult
import items.ResultRow
import items.ResultsDecoration
import views.ViewUtils

/**
 * The adapter of the info list: header rows and result rows (title, rating text, icon, and the
 * comment of a top row or the rules of a lottery row). Rows with click events open their detail
 * dialog; the others open the result dialog of [holder] (Holder kind 12).
 */
class ResultsAdapterFactory(
    @JvmField val holder: Holder,
    @JvmField val activity: EdgeToEdgeActivity,
    val calculator: LuckCalculator,
) : RecyclerView.Adapter<ResultsAdapterFactory.RowHolder>() {

    /**
     * Each entry must be a HeaderResult or a ResultRow; anything else fails the cast in
     * onBindViewHolder.
     */
    private var items: List<Any?> = emptyList()

    /**
     * Only `title` is non-null; the other three views are nullable and are bound through safe
     * calls, so a layout without them still binds.
     */
    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val icon: ImageView? = view.findViewById(R.id.rating)
        val text: TextView? = view.findViewById(R.id.description)
        val note: TextView? = view.findViewById(R.id.note)
    }

    fun setItems(items: List<Any?>) {
        this.items = items
        // Every row is rebound, with no diffing between the old list and the new one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is HeaderResult) R.layout.item_luck_header else R.layout.item_info_list_result

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(rowHolder: RowHolder, position: Int) {
        val row = items[position]
        if (row is HeaderResult) {
            rowHolder.title.text = row.title
            return
        }
        row as ResultRow
        val result = row.result
        rowHolder.title.text = result.title
        rowHolder.text?.text = result.rating.text
        // The first matching branch wins; a row type not listed gets no icon.
        val drawable = when (row) {
            is ResultsDecoration -> row.drawable
            is DrawableResult -> row.drawable
            is ClickableItem -> row.drawable
            is DrawableItem -> row.drawable
            else -> null
        }
        rowHolder.icon?.setImageDrawable(drawable)
        // GONE rather than INVISIBLE, so a row without an icon takes no space for it.
        rowHolder.icon?.visibility = if (drawable == null) View.GONE else View.VISIBLE
        // Lottery rows show their holder's rules; types not listed get "", which hides the note
        // below.
        val note = when (row) {
            is ResultsDecoration -> row.comment
            is ClickableResult -> row.comment
            is DrawableResult -> row.comment
            is PlainResult -> row.comment
            is LotteryResult -> row.holder.rules(activity)
            else -> ""
        }
        rowHolder.note?.text = note
        rowHolder.note?.visibility = if (note.isEmpty()) View.GONE else View.VISIBLE
        // `top` only changes the analytics prefix in the fallback click. Because ResultsDecoration
        // and ClickableResult take an ActionHandler first, it can be true there only for
        // DrawableResult and PlainResult rows.
        val top = row is ResultsDecoration || row is ClickableResult || row is DrawableResult || row is PlainResult
        when (row) {
            is ResultsDecoration -> ViewUtils.setOnClick(rowHolder.itemView, ActionHandler(9, row))
            is ClickableResult -> ViewUtils.setOnClick(rowHolder.itemView, ActionHandler(10, row))
            is ClickableItem -> ViewUtils.setOnClick(rowHolder.itemView, ActionHandler(11, row))
            is ClickableItemNoIcon -> ViewUtils.setOnClick(rowHolder.itemView, ActionHandler(12, row))
            else -> ViewUtils.setOnClick(rowHolder.itemView) {
                // For example, a PlainResult row with analytics name "dice" logs "list_top_dice",
                // while any other fallback row logs "list_item_dice".
                holder.showResultDialog(result, (if (top) "list_top_" else "list_item_") + row.analyticsName)
            }
        }
    }
}
