/*
 * Defines the six sort choices, each pairing a stored string value with a string resource and a
 * drawable. values() lists them in a fixed order, and valueOf() maps a stored string back to its
 * object by matching each value, throwing IllegalArgumentException for unknown input. The image
 * getter returns the drawable id given to the constructor.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.runtime.Composable
import net.fenriria.app.R
import net.fenriria.app.model.BaseOperation

sealed class SortOperation(
    value: String,
    name: Int,
    private val iconResId: Int // Store the resolved resId directly
) : BaseOperation(value, name) {


    companion object {
        /**
         * A new sort object must be added both here and in valueOf, because neither list is built
         * from the sealed subclasses.
         */
        fun values(): List<SortOperation> = listOf(
            NameOrder,
            NameReverseOrder,
            DateOrder,
            DateReverseOrder,
            SizeOrder,
            SizeReverseOrder
        )

        /**
         * Matching is exact and case-sensitive, so "size" gives SizeOrder while "Size" throws.
         */
        fun valueOf(value: String): SortOperation {
            return when (value) {
                NameOrder.value -> NameOrder
                NameReverseOrder.value -> NameReverseOrder
                DateOrder.value -> DateOrder
                DateReverseOrder.value -> DateReverseOrder
                SizeOrder.value -> SizeOrder
                SizeReverseOrder.value -> SizeReverseOrder
                else -> throw IllegalArgumentException("Unknown SortOperation value: $value")
            }
        }
    }

    object NameOrder : SortOperation("name", R.string.sort_name_order, R.drawable.sort_name_up)
    object NameReverseOrder : SortOperation("name_reverse", R.string.sort_name_reverse, R.drawable.sort_name_down)

    object DateOrder : SortOperation("date", R.string.sort_date_order, R.drawable.sort_time_up)
    object DateReverseOrder : SortOperation("date_reverse", R.string.sort_date_reverse, R.drawable.sort_time_down)

    object SizeOrder : SortOperation("size", R.string.sort_size_order, R.drawable.sort_size_up)
    object SizeReverseOrder : SortOperation("size_reverse", R.string.sort_size_reverse, R.drawable.sort_size_down)

    override val image: Int
        @Composable get() = iconResId
}
