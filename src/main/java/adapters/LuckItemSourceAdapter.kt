/*
 * Builds its rows once, from the processor's luck list with nothing excluded, so hidden kinds
 * still get a row and can be switched back on. Each row's view type is its layout resource.
 * Binding a source row sets the holder's kind, its title and its switch state from the shared
 * hidden set. It then attaches callbacks that receive the holder and this adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cards.SectionHeader
import app.horoscope.LuckKind
import app.prefs.HiddenLucksStore
import app.result.ResultSource
import app.wheel.ActionHandler
import app.wheel.spin.WheelDialogCallbacks
import com.alnevex.myluckyapp.R
import holders.PresetHolder
import views.ViewUtils

/**
 * The Edit screen's list: every luck source of the main list under its section header, each with
 * a switch that shows or hides it (the "hide" set, WheelDialogCallbacks case 2).
 */
class LuckItemSourceAdapter(
    val store: HiddenLucksStore,
    val hidden: MutableSet<Any?>,
) : RecyclerView.Adapter<PresetHolder>() {

    /**
     * An empty exclusion set makes the list hold every section, hidden or not. The list is
     * computed once at construction, so it does not change while this adapter lives.
     */
    private val rows: List<Any?> = store.processor.buildLuckList(emptySet<LuckKind>())

    override fun getItemCount(): Int = rows.size

    /**
     * Returning the layout id as the view type lets onCreateViewHolder inflate viewType directly,
     * with no lookup.
     */
    override fun getItemViewType(position: Int): Int =
        if (rows[position] is SectionHeader) R.layout.item_luck_header else R.layout.item_luck_source

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetHolder =
        PresetHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: PresetHolder, position: Int) {
        val row = rows[position]
        if (row is SectionHeader) {
            holder.title.text = row.title
            return
        }
        // Every row that is not a header is taken to be a ResultSource; any other type throws
        // ClassCastException here.
        val section = (row as ResultSource).section
        val item = section.key.luckType()
        val customSwitch = holder.customSwitch
        holder.item = item
        holder.title.text = section.title(holder.itemView.context)
        // Clearing the listener first keeps setChecked below from running a listener left over
        // from the row this recycled holder showed before.
        customSwitch.switchView.setOnCheckedChangeListener(null)
        customSwitch.switchView.tag = item
        // On means shown: the switch is checked exactly when the kind is absent from hidden.
        customSwitch.setChecked(item !in hidden)
        customSwitch.setHapticOnCheckedChangeListener(WheelDialogCallbacks(holder, 2, this))
        ViewUtils.setOnClick(holder.itemView, ActionHandler(6, holder))
    }
}
