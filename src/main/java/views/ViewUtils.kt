package views

import android.view.View
import android.view.ViewGroup

/** Click listeners and inset-driven padding and margin updates. */
@Suppress("UNCHECKED_CAST")
object ViewUtils {
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) {
        view.setOnClickListener { action(it) }
    }

    /** Maps the bottom margin through [transform]. */
    @JvmStatic
    fun updateMargins(view: View, transform: (Int) -> Any?) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = transform(params.bottomMargin) as Int
        view.layoutParams = params
    }

    /** Maps the top and the bottom padding through [top] and [bottom] where given; [mask] is unused. */
    @JvmStatic
    fun updatePaddings(view: View, top: ((Int) -> Any?)?, bottom: ((Int) -> Any?)?, mask: Int) {
        view.setPadding(
            view.paddingLeft,
            top?.invoke(view.paddingTop) as Int? ?: view.paddingTop,
            view.paddingRight,
            bottom?.invoke(view.paddingBottom) as Int? ?: view.paddingBottom,
        )
    }

    /** Sets the side paddings to [horizontal] and the top and bottom ones (pixels). */
    @JvmStatic
    fun applyPadding(view: View, horizontal: Float, top: Float, bottom: Float) {
        view.setPadding(horizontal.toInt(), top.toInt(), horizontal.toInt(), bottom.toInt())
    }

    /** Maps the bottom padding through [transform] (pixels as Float). */
    @JvmStatic
    fun updatePadding(view: View, transform: (Float) -> Any?) {
        val bottom = transform(view.paddingBottom.toFloat()) as Float
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom.toInt())
    }
}
