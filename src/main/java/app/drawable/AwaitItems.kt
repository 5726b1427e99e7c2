package app.drawable

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Runs the block for every item concurrently and waits for all results, keeping the item order.
suspend fun <T, R> awaitItems(items: List<T>, block: suspend (T) -> R): List<R> = coroutineScope {
    // If any block throws, coroutineScope cancels the others and rethrows; an empty list gives an
    // empty result.
    items.map { item ->
        async { block(item) }
    }.awaitAll()
}
