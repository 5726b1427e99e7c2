package views

import android.view.View

/** Extension forms of [ViewVisibility] and [ViewUtils] used by the info list. */
fun View.show() = ViewVisibility.show(this)

fun View.hide() = ViewVisibility.hide(this)

/** Maps the bottom margin through [transform]. */
fun View.updateMargins(transform: (Int) -> Any?) = ViewUtils.updateMargins(this, transform)

/** Maps the top padding through [top]. */
fun View.updatePadding(top: (Int) -> Any?) = ViewUtils.updatePaddings(this, top, null, 13)

/** Sets the side paddings to [horizontal] and the top and bottom ones (pixels). */
fun View.applyPadding(horizontal: Float, top: Float, bottom: Float) =
    ViewUtils.applyPadding(this, horizontal, top, bottom)

/** Maps the bottom padding through [transform]. */
fun View.updateInsets(transform: (Float) -> Any?) = ViewUtils.updatePadding(this, transform)
