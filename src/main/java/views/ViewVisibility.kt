package views

import android.view.View

object ViewVisibility {
    /** Picks the platform dialogs over the Material ones; nothing sets it. */
    @JvmField
    var enabled = false

    /** The compact wheel-word rows. */
    @JvmField
    var isCompact = false

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
