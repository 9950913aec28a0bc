/*
 * Turns the status bar window insets into padding values for Compose layouts: either the full
 * start, top and end padding, or the top height alone.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun statusBarsContentPadding(): PaddingValues {
    val direction = LocalLayoutDirection.current
    val pv = WindowInsets.statusBars.asPaddingValues()

    // Bottom is forced to 0 so only the top and sides are padded; start and end follow the layout
    // direction, so in right-to-left layouts start is the right edge.
    return PaddingValues(
        start = pv.calculateStartPadding(direction),
        top = pv.calculateTopPadding(),
        end = pv.calculateEndPadding(direction),
        bottom = 0.dp
    )
}

@Composable
fun statusBarTopPadding(): Dp {
    val pv = WindowInsets.statusBars.asPaddingValues()
    // Gives only the status bar height, for callers that need the top offset alone.
    return pv.calculateTopPadding()
}
