/*
 * Lists the four book states as singleton objects. Each one pairs a stored string with a string
 * resource id, both passed to BaseSealedClass.
 */
package net.fenriria.app.database

import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R

sealed class BookStatus(value: String, name: Int) : BaseSealedClass(value, name) {
    object Sealed : BookStatus("sealed", R.string.status_sealed)
    object Reading : BookStatus("reading", R.string.status_reading)
    object Finish : BookStatus("finish", R.string.status_finished)
    object Removed : BookStatus("removed", R.string.status_removed)
    companion object {
        /**
         * Returns a new list on each call, always in the order Sealed, Reading, Finish, Removed.
         */
        fun values(): List<BookStatus> {
            return listOf(Sealed, Reading, Finish, Removed)
        }
        /**
         * Compares the input exactly, case-sensitively, against each object's value. Any unmatched
         * string throws instead of falling back to a state.
         */
        fun valueOf(value: String): BookStatus {
            when (value) {
                Sealed.value -> return Sealed
                Reading.value -> return Reading
                Finish.value -> return Finish
                Removed.value -> return Removed
                else -> throw IllegalArgumentException("Unknown BookStatus value: $value")
            }
        }
    }
}
