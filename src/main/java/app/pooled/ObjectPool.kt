/*
 * Holds up to a fixed number of objects in an array used as a stack. release and releaseUnique
 * push at index size, and acquire pops from size - 1, so the last object released is the first
 * returned. The sized constructor rejects a capacity of zero or less and sets kind 0; the
 * no-argument one uses 256 and sets kind 1. Both branches of acquire behave the same.
 */
package app.pooled

import androidx.constraintlayout.solver.ArrayRow as PooledEntry

class ObjectPool {
    val kind: Int
    val items: Array<Any?>
    var size: Int = 0

    constructor(maxSize: Int) {
        kind = 0
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
    }

    constructor() {
        kind = 1
        items = arrayOfNulls(DEFAULT_MAX_POOL_SIZE)
    }

    fun acquire(): Any? {
        when (kind) {
            0 -> {
                if (size > 0) {
                    val lastPooledIndex = size - 1
                    val instance = items[lastPooledIndex]
                    // Clearing the slot drops the pool's reference to the handed-out object.
                    items[lastPooledIndex] = null
                    size--
                    return instance
                }
                return null
            }
            else -> {
                if (size > 0) {
                    val lastPooledIndex = size - 1
                    val instance = items[lastPooledIndex]
                    items[lastPooledIndex] = null
                    size--
                    return instance
                }
                return null
            }
        }
    }

    fun release(instance: PooledEntry?) {
        // When the pool is full the instance is dropped without error.
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    fun releaseUnique(instance: Any): Boolean {
        var alreadyInPool = false
        // Scans only the occupied slots and compares by identity, so an equal but distinct object
        // still counts as new.
        for (id in 0 until size) {
            if (items[id] === instance) {
                alreadyInPool = true
                break
            }
        }
        if (alreadyInPool) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    companion object {
        private const val DEFAULT_MAX_POOL_SIZE = 256
    }
}
