/*
 * Defines the two list display styles, each pairing a stored string key with a string resource for
 * its label.
 */
package net.fenriria.app.ui.theme

import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R

sealed class DisplayStyle(value: String, name: Int) : BaseSealedClass(value, name) {
    companion object {
        /**
         * Maps a stored key back to its object, e.g. "list" gives SimpleList; any other string
         * throws IllegalArgumentException.
         */
        fun valueOf(value: String): DisplayStyle = when (value) {
            Gallery.value -> Gallery
            SimpleList.value -> SimpleList
            else -> throw IllegalArgumentException("Unknown DisplayStyle value: $value")
        }

        fun values(): List<DisplayStyle> = listOf(Gallery, SimpleList)
    }

    object Gallery : DisplayStyle("gallery", R.string.setting_general_theme_list_style_grid)
    object SimpleList : DisplayStyle("list", R.string.setting_general_theme_list_style_list)
}
