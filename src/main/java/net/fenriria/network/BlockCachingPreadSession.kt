/*
 * Formats a list of block indices as a compact, comma-separated range string.
 */
package net.fenriria.network

/** Formats block indices as sorted, de-duplicated ranges, e.g. "1-3,7". */
internal fun mergeBlockIndices(indices: List<Long>): String {
    // An empty list returns a fixed placeholder, because the code below reads sorted[0], which
    // would throw on an empty list.
    if (indices.isEmpty()) return "\u2014"
    val sorted = indices.distinct().sorted()
    val ranges = ArrayList<String>()
    var start = sorted[0]
    var end = sorted[0]
    for (i in 1 until sorted.size) {
        if (sorted[i] == end + 1L) {
            end = sorted[i]
        } else {
            ranges.add(if (start == end) start.toString() else "$start-$end")
            start = sorted[i]
            end = sorted[i]
        }
    }
    ranges.add(if (start == end) start.toString() else "$start-$end")
    return ranges.joinToString(",")
}
