/*
 * Checks that both natural comparators order digit runs by value, so "a2" comes before "a10", with
 * the case-insensitive one also placing "B1" after the "a" names.
 */
package net.fenriria.app.utils.sort

import org.junit.Assert.assertEquals
import org.junit.Test

class NaturalComparatorTest {
    @Test
    fun digitRunsCompareByValue() {
        val names = listOf("a10.zip", "a2.zip", "B1.zip", "1x.zip")
        // Case-sensitive order puts "B1" before "a2", since uppercase letters sort before
        // lowercase.
        assertEquals(listOf("1x.zip", "B1.zip", "a2.zip", "a10.zip"), names.sortedWith(SimpleNaturalComparator.getInstance()))
        assertEquals(listOf("1x.zip", "a2.zip", "a10.zip", "B1.zip"), names.sortedWith(CaseInsensitiveSimpleNaturalComparator.getInstance()))
    }
}
