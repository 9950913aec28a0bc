/*
 * The page layout modes. Each one pairs a stored string key with a label resource, and valueOf
 * maps a stored key back to its object.
 */
package net.fenriria.app.ui.reader

import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R

sealed class ReadingMode(value: String, name: Int) : BaseSealedClass(value, name) {

    object Normal : ReadingMode("normal", R.string.setting_reading_mode_normal)

    object Vertical : ReadingMode("vertical", R.string.setting_reading_mode_vertical)

    object Webtoon : ReadingMode("webtoon", R.string.setting_reading_mode_webtoon)

    companion object {
        /**
         * A key matching none of the three modes throws IllegalArgumentException, so callers must
         * handle stored values they don't recognise.
         */
        fun valueOf(value: String): ReadingMode {
            return when (value) {
                Normal.value -> Normal
                Vertical.value -> Vertical
                Webtoon.value -> Webtoon
                else -> throw IllegalArgumentException("Unknown ReadingMode value: $value")
            }
        }

        fun values() = listOf(Normal, Vertical, Webtoon)
    }
}
