/*
 * Lazily yields every ordering of the string's characters using an explicit stack of (start index,
 * array copy) entries: it swaps each later character into the start position, pushes a copy and
 * swaps back, so repeated characters give repeated results.
 */
package app.drawable

fun permutations(str: String): Sequence<String> = sequence {
    val array = str.toCharArray()
    val isAllCharactersAreSame = array.distinct().size == 1
    if (isAllCharactersAreSame) {
        yield(str)
        return@sequence
    }

    // Store the start index and array combination
    val stack = mutableListOf(0 to array.copyOf())
    while (stack.isNotEmpty()) {
        val (startIndex, currentArray) = stack.removeAt(stack.size - 1)
        // For "ab" the entries (1,"ab") and (1,"ba") are pushed in that order, so "ba" is yielded
        // first.
        if (startIndex == array.size - 1) {
            yield(String(currentArray))
            continue
        }
        for (i in startIndex..<array.size) {
            run {
                currentArray[startIndex] = currentArray[i].also { currentArray[i] = currentArray[startIndex] }
            }
            stack.add(startIndex + 1 to currentArray.copyOf())
            run {
                currentArray[startIndex] = currentArray[i].also { currentArray[i] = currentArray[startIndex] }
            }
        }
    }
}
