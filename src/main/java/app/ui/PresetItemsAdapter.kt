/*
 * Feeds a single-choice list with presets: the built-in ones first, then the source's presets. The
 * list is fixed when the adapter is created, and each row shows only the preset's name.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import app.flow.PresetSource
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity

/** The presets picker's rows: the built-in presets, then the saved ones. [kind] is unused. */
class PresetItemsAdapter(source: PresetSource, @Suppress("UNUSED_PARAMETER") kind: Int, builtIn: List<WheelDbEntity>) : BaseAdapter() {
    /**
     * The source's presets are read once here, into a new list, so later changes to that flow do
     * not reach this adapter.
     */
    val items: List<WheelDbEntity> = builtIn + source.presets.value

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): WheelDbEntity = items[position]

    /**
     * Positions double as ids, so an id names a row position rather than a particular preset.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is, and a new one is inflated from the platform
        // single-choice layout, whose root is a CheckedTextView, so the cast holds.
        val view = (convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false)) as CheckedTextView
        view.text = items[position].name
        return view
    }
}
