/*
 * Pairs a drawable with its resource id and an image-setting callback, with equality and hash
 * based on resId alone, so instances holding different drawables under one id are equal. applyTo
 * passes the ImageView and this instance to the callback, and withDrawable copies every other
 * field.
 */
package app.drawable

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.ImageView

class ComparableDrawable(
    private val resources: Resources?,
    val resId: Int,
    val drawable: Drawable?,
    val enabled: Boolean = false,
    private val setImageBlock: (ImageView, ComparableDrawable) -> Unit = { _, _ -> }
) {

    companion object {
        /**
         * Its Int.MIN_VALUE id makes it equal only to instances with that same id.
         */
        val DEFAULT = ComparableDrawable(
            null,
            Int.MIN_VALUE,
            null,
            setImageBlock = { _, _ -> })
    }

    fun withDrawable(drawable: Drawable?): ComparableDrawable {
        return ComparableDrawable(resources, resId, drawable, enabled, setImageBlock)
    }

    fun applyTo(imageView: ImageView) {
        setImageBlock(imageView, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ComparableDrawable
        return resId == other.resId
    }

    override fun hashCode(): Int = resId

    override fun toString(): String = "ComparableDrawable(resId=$resId)"

}
