/*
 * Holds the values for one settings row, carrying a payload of type T with its display options; by
 * default the icon is 28dp and untinted, and the title is 16sp with its color not overridden.
 */
package net.fenriria.app.ui.setting

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SettingItemState<T>(
    val painter: Int,
    val title: String,
    val separate: Boolean,
    val data: T,
    val iconSize: Dp = 28.dp,
    val titleColorOverride: Color? = null,
    val titleFontSize: TextUnit = 16.sp,
    val applyIconTint: Boolean = false
)
