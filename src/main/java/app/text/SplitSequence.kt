package app.text

// The sequence RegexSplitIterator walks, which no version has: written from the members it reads (the input, the
// piece limit, and the search that gives the next delimiter's index and length from a start index).
internal class SplitSequence(
    val input: CharSequence,
    val limit: Int,
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?,
)
