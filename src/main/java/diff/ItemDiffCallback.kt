package diff

import ads.AdViewState
import androidx.recyclerview.widget.DiffUtil
import app.cache.CacheEntry
import app.cache.CacheItem
import app.cache.CacheKey
import app.cache.CacheMeta
import app.cache.CacheValue
import app.cache.SectionHeader

/** Compares the cards of the luck lists: same card = same kind and same title (or id). */
object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is CacheEntry && newItem is CacheEntry -> oldItem.id == newItem.id
        oldItem is CacheItem && newItem is CacheItem -> oldItem.title == newItem.title
        oldItem is CacheValue && newItem is CacheValue -> true
        oldItem is SectionHeader && newItem is SectionHeader -> oldItem.title == newItem.title
        oldItem is CacheKey && newItem is CacheKey -> true
        oldItem is CacheMeta && newItem is CacheMeta -> true
        oldItem is AdViewState && newItem is AdViewState -> oldItem.placementId == newItem.placementId
        else -> oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is CacheEntry && newItem is CacheEntry ->
            oldItem.title == newItem.title && oldItem.content == newItem.content &&
                oldItem.date == newItem.date && oldItem.rating == newItem.rating
        oldItem is CacheItem && newItem is CacheItem ->
            oldItem.message == newItem.message && oldItem.date == newItem.date && oldItem.rating == newItem.rating
        oldItem is CacheValue && newItem is CacheValue ->
            oldItem.title == newItem.title && oldItem.date == newItem.date && oldItem.rating == newItem.rating
        oldItem is SectionHeader && newItem is SectionHeader -> true
        oldItem is CacheKey && newItem is CacheKey -> true
        oldItem is CacheMeta && newItem is CacheMeta -> true
        else -> false
    }
}
