/*
 * Defines the fixed set of primary reader operations, each pairing a string key and a string
 * resource through BaseSealedClass with a drawable icon.
 */
package net.fenriria.app.ui.reader.widget

import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R

internal sealed class ReadingOperation(
    value: String,
    name: Int
) : BaseSealedClass(value, name) {

    object Close : ReadingOperation("close", R.string.operation_close)

    object Brightness : ReadingOperation("brightness", R.string.operation_brightness)

    object ReadingMode : ReadingOperation("reading_mode", R.string.operation_reading_mode)

    object Orientation : ReadingOperation("orientation", R.string.operation_orientation)

    object Preview : ReadingOperation("preview", R.string.operation_preview)

    /**
     * This getter is plain, unlike ReadingMoreOperation.image, because the icons are fixed
     * drawables and not theme values.
     */
    val image: Int
        get() = when (this) {
            Close -> R.drawable.ic_reader_action_close
            Brightness -> R.drawable.ic_reader_action_brightness
            Orientation -> R.drawable.ic_reader_action_orientation
            ReadingMode -> R.drawable.ic_reader_action_mode
            Preview -> R.drawable.ic_reader_action_preview
        }

    companion object {

        /**
         * Returns the objects in declaration order.
         */
        fun values(): List<ReadingOperation> {
            return listOf(Close, Brightness, ReadingMode, Orientation, Preview)
        }

    }

}
