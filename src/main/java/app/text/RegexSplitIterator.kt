/*
 * Lazily yields the index ranges of the pieces of sequence.input between successive matches from
 * getNextMatch, computing one piece ahead on demand. hasNext and next each call calcNext when no
 * piece is pending, and next resets the state so the following piece is computed only when asked.
 */
package app.text

internal class RegexSplitIterator(
    private val sequence: SplitSequence
) : Iterator<IntRange> {

    private var nextState = -1 // -1 = need compute, 0 = done, 1 = hasNext
    private var nextItem: IntRange? = null
    private var nextSearchIndex = 0
    private var nextStartIndex = 0
    private var currentLength = 0

    private fun calcNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }
        // When limit is positive, this counts pieces, and the limit-th piece takes the rest of the
        // input. With limit 2, the first piece ends at a match and the second is the remainder.
        if (sequence.limit > 0 && ++currentLength >= sequence.limit || nextSearchIndex > sequence.input.length) {
            nextItem = nextStartIndex..sequence.input.lastIndex
            nextSearchIndex = -1
        } else {
            val match = sequence.getNextMatch(sequence.input, nextSearchIndex)
            if (match == null) {
                nextItem = nextStartIndex..sequence.input.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextItem = nextStartIndex until index
                nextStartIndex = index + length
                // An empty match would be found again at the same index, so the search moves one
                // character past it.
                nextSearchIndex = nextStartIndex + if (length == 0) 1 else 0 // 跳过空匹配
            }
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem as IntRange
        nextItem = null
        nextState = -1
        return result
    }
}
