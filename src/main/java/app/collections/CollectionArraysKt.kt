/*
 * Both toArray functions copy a collection into an array sized by what its iterator actually
 * yields, not only by the reported size. Each one pre-sizes from size and fills slots from the
 * iterator. If more elements arrive, the array grows by about half. If fewer arrive, it is trimmed
 * to the copied count. The variant that takes an array writes into the caller's array when it
 * fits, and marks the slot after the last element with null.
 */
package app.collections

import java.lang.reflect.Array as ReflectArray

/**
 * A shared zero-length array, so every empty result from toArray() is this same instance.
 */
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * Copies the elements of this collection into a new array sized to the elements actually iterated.
 */
fun Collection<*>.toArray(): Array<Any?> {
    return when (val size = this.size) {
        0 -> EMPTY_ARRAY
        else -> {
            val iterator: Iterator<*> = this.iterator()
            var index: Int = 0

            var result: Array<Any?> = when {
                // A collection whose size was non-zero but whose iterator yields nothing still
                // gets the shared empty array.
                iterator.hasNext() -> arrayOfNulls(size)
                else                -> return EMPTY_ARRAY
            }
            while (true) {
                // The post-increment writes slot index, after which index equals the number of
                // elements copied so far.
                result.set(
                    index = index++,
                    value = iterator.next()
                )

                when {
                    // When the array is full and the iterator is done, the array already has the
                    // exact length. For example, index 10 grows to (31 ushr 1) = 15.
                    index >= result.size -> {
                        if (!iterator.hasNext()) break

                        // Grow by half, throwing instead of overflowing past the largest array size
                        result = result.copyOf(
                            newSize = when {
                                (index * 3 + 1 ushr 1) > index -> index * 3 + 1 ushr 1
                                // This is reached when the growth step does not exceed index, as
                                // when index * 3 + 1 overflows. The length is then capped just
                                // below Int.MAX_VALUE.
                                index < Int.MAX_VALUE - 2      -> Int.MAX_VALUE - 2
                                else                           -> throw OutOfMemoryError()
                            }
                        )
                    }

                    iterator.hasNext() -> continue

                    else -> {
                        // The iterator yielded fewer elements than size, for example 3 of 5, so
                        // the array is cut to length 3.
                        result = result.copyOf(newSize = index)

                        break
                    }
                }
            }

            result
        }
    }
}

/**
 * Copies the elements of this collection into [array] when it is large enough, otherwise into a new array
 * of the same component type.
 */
fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    return when (val size = this.size) {
        0 -> {
            // An empty collection still nulls the first slot, so the caller sees no elements at
            // the start.
            if (array.isNotEmpty()) {
                array.set(
                    index = 0,
                    value = null
                )
            }

            array
        }

        else -> {
            val iterator: Iterator<*> = this.iterator()
            var index: Int = 0

            var result: Array<Any?> = when {
                iterator.hasNext() -> {
                    when {
                        size <= array.size -> {
                            array
                        }

                        else -> {
                            // Creating the array reflectively keeps the runtime component type of
                            // the caller's array.
                            ReflectArray.newInstance(
                                array.javaClass.componentType,
                                size
                            ) as Array<Any?>
                        }
                    }
                }

                else -> {
                    if (array.isNotEmpty()) {
                        array.set(
                            index = 0,
                            value = null
                        )
                    }

                    return array
                }
            }
            while (true) {
                result.set(
                    index = index++,
                    value = iterator.next()
                )

                when {
                    index >= result.size -> {
                        if (!iterator.hasNext()) break

                        // Grow by half, throwing instead of overflowing past the largest array size
                        result = result.copyOf(
                            newSize = when {
                                (index * 3 + 1 ushr 1) > index -> index * 3 + 1 ushr 1
                                index < Int.MAX_VALUE - 2      -> Int.MAX_VALUE - 2
                                else                           -> throw OutOfMemoryError()
                            }
                        )
                    }

                    iterator.hasNext() -> continue

                    else -> {
                        result = when (result) {
                            // Matching on an array compares identity. This branch is only reached
                            // with index below result.size, so slot index exists in the caller's
                            // array.
                            array -> {
                                // The given array has room left: mark the end of the copied elements with null
                                array.set(
                                    index = index,
                                    value = null
                                )

                                array
                            }

                            else -> result.copyOf(newSize = index)
                        }

                        break
                    }
                }
            }

            result
        }
    }
}
