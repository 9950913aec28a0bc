/*
 * Looks up a neighbour of the first equal element found by indexOf. Returns null when the value is
 * absent or at that end of the list.
 */
package net.fenriria.app.utils

fun <E> List<E>.findPrev(value: E): E? {
    val index = indexOf(value)
    println("find index: $index")
    if (index > 0) {
        return this[index - 1]
    }
    return null
}

fun <E> List<E>.findNext(value: E): E? {
    val index = indexOf(value)
    if (index >= 0 && index < this.size - 1) {
        return this[index + 1]
    }
    return null
}
