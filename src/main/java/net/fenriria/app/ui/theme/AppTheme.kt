package net.fenriria.app.ui.theme

import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R

sealed class Theme(value: String, name: Int) : BaseSealedClass(value, name) {
    companion object {
        /** Null for a string that matches no theme. */
        fun valueOf(value: String): Theme? = values().firstOrNull { it.value == value }

        fun values(): List<Theme> = listOf(Auto, Dark, Light)
    }

    object Auto : Theme("auto", R.string.setting_general_theme_auto)
    object Dark : Theme("dark", R.string.setting_general_theme_dark)
    object Light : Theme("light", R.string.setting_general_theme_light)
}
