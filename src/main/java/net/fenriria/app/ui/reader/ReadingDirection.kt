/*
 * The two page-turn directions. Each one pairs a stored string key with a label resource, and
 * valueOf maps a stored key back to its object.
 */
package net.fenriria.app.ui.reader

import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R

sealed class ReadingDirection(value: String, name: Int) : BaseSealedClass(value, name) {

    object LeftToRight : ReadingDirection("left_to_right", R.string.setting_reading_direction_Right)

    object RightToLeft : ReadingDirection("right_to_left", R.string.setting_reading_direction_Left)

    companion object {
        /**
         * A key matching neither direction throws IllegalArgumentException instead of returning a
         * default.
         */
        fun valueOf(value: String): ReadingDirection {
            return when (value) {
                LeftToRight.value -> LeftToRight
                RightToLeft.value -> RightToLeft
                else -> throw IllegalArgumentException("Unknown ReadingDirection value: $value")
            }
        }

        fun values() = listOf(LeftToRight, RightToLeft)
    }
}
