/*
 * Checks permutations: all six orders of "abc" come out exactly once, and "aaa" yields its one
 * order once.
 */
package app.drawable

import org.junit.Assert.assertEquals
import org.junit.Test

class PermutationsTest {
    @Test
    fun yieldsEveryOrderOfTheCharacters() {
        val all = permutations("abc").toList()
        assertEquals(setOf("abc", "acb", "bac", "bca", "cab", "cba"), all.toSet())
        assertEquals(6, all.size)
        assertEquals(listOf("aaa"), permutations("aaa").toList())
    }
}
