/*
 * An Async state for incomplete work, and every Loading equals every other Loading.
 */
package net.fenriria.app.model

class Loading<T> : Async<T>(false, false, null), Incomplete {
    override fun equals(other: Any?) = other is Loading<*>
    override fun hashCode() = "Loading".hashCode()
}
