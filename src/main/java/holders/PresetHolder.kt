package holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.horoscope.LuckKind
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.view.CustomSwitch

/** A row of the Edit screen: a section header, or a luck source with its show switch. */
class PresetHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.title)
    /** Only on luck-source rows. */
    val customSwitch: CustomSwitch get() = itemView.findViewById(R.id.custom_switch)
    var item: LuckKind? = null
}
