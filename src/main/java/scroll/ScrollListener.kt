package scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells [onChange] whether a "scroll to top" button should show: true once the list is scrolled
 * past its start, false back at the top. Only changes are passed on. [kind] is the number of
 * rows the list may be scrolled before the button shows.
 */
class ScrollListener(private val kind: Int, private val onChange: (Boolean) -> Any?) : RecyclerView.OnScrollListener() {
    private var last: Boolean? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val offset = recyclerView.computeVerticalScrollOffset()
        val visible = offset > 0 && recyclerView.canScrollVertically(-1) &&
            (recyclerView.getChildAt(0)?.let { recyclerView.getChildAdapterPosition(it) >= kind } ?: false)
        if (visible != last) {
            last = visible
            onChange(visible)
        }
    }
}
