/*
 * Sorts file names in natural order by splitting each name into alternating digit and non-digit
 * tokens and comparing the tokens pairwise. sortArchivePagesByNaturalFileName sorts archive pages
 * with this comparator, then renumbers their indexInArray.
 */
package net.fenriria.app.utils

import net.fenriria.app.model.ArchivePage

/**
 * 自然序：两者皆为纯整数时按数值比较；否则逐段配对，数字段用数值比大小（`[10]` 晚于 `[9]`）。
 */
fun compareNaturalFilenameAscending(a: String, b: String): Int {
    val nameIntA = a.toIntOrNull()
    val nameIntB = b.toIntOrNull()

    // When both names are whole integers they are compared as numbers directly, so "10" comes
    // after "9".
    if (nameIntA != null && nameIntB != null) {
        return nameIntA.compareTo(nameIntB)
    }

    val ta = naturalFilenameTokens(a)
    val tb = naturalFilenameTokens(b)
    val size = minOf(ta.size, tb.size)

    for (i in 0 until size) {
        val x = ta[i]
        val y = tb[i]
        // Paired digit runs compare as numbers, so "p10" sorts after "p9", and "007" ties with
        // "7".
        if (x is NaturalToken.Num && y is NaturalToken.Num) {
            val c = x.value.compareTo(y.value)
            if (c != 0) return c
        } else {
            // Mixed or text pairs compare as strings, with a number written as its decimal text,
            // so "1" sorts before "a".
            val c1 = naturalTokenToComparableString(ta[i]).compareTo(naturalTokenToComparableString(tb[i]))
            if (c1 != 0) return c1
        }
    }

    // When all shared tokens are equal, the name with fewer tokens sorts first, so "a" comes
    // before "a1".
    return ta.size.compareTo(tb.size)
}

private fun naturalFilenameTokens(s: String): List<NaturalToken> {
    val list = mutableListOf<NaturalToken>()
    var i = 0
    while (i < s.length) {
        // Each token is a maximal run of digits or of non-digits, so "a12b" becomes Str a, Num 12,
        // Str b.
        if (s[i].isDigit()) {
            val c = i
            while (i < s.length && s[i].isDigit()) i++
            val n = s.substring(c, i).toLongOrNull() ?: 0L
            list.add(NaturalToken.Num(n))
        } else {
            val c = i
            while (i < s.length && !s[i].isDigit()) i++
            list.add(NaturalToken.Str(s.substring(c, i)))
        }
    }
    return list
}

private fun naturalTokenToComparableString(t: NaturalToken): String =
    when (t) {
        is NaturalToken.Str -> t.value
        is NaturalToken.Num -> t.value.toString()
    }

fun ArrayList<ArchivePage>.sortArchivePagesByNaturalFileName() {
    sortWith(Comparator { a, b -> compareNaturalFilenameAscending(a.fileName, b.fileName) })
    // Rewrites indexInArray after sorting so each page's index matches its new position.
    forEachIndexed { index, page -> page.indexInArray = index }
}
