package app.items

import androidx.recyclerview.widget.DiffUtil
import app.support.ProfileGate
import diff.ItemDiffCallback

/**
 * The item callback of the home list: compares like [ItemDiffCallback] and carries the profile
 * gate, which the list asks before it opens a luck card.
 */
class ProfileItems(val gate: ProfileGate) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        ItemDiffCallback.areItemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        ItemDiffCallback.areContentsTheSame(oldItem, newItem)
}
