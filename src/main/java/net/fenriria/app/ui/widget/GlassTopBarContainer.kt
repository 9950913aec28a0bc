/*
 * Draws a full-width top bar whose background is the blurred, tinted content of a shared Backdrop,
 * tall enough to clear the status bar. Caller content is placed at its top-left corner.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.effects.vibrancy

@Composable
fun GlassTopBarContainer(
    backdrop: Backdrop,
    modifier: Modifier = Modifier,
    surfaceTint: Color,
    blurRadiusDp: Float = 12f,
    useLens: Boolean = true,
    content: @Composable () -> Unit,
) {
    val statusPadding = statusBarTopPadding()
    // The box is shifted 4 dp left, and its height adds 4 dp to the 56 dp bar and the status
    // padding; with 24 dp of padding the bar is 56 + 24 + 4 = 84 dp tall. Effects run as vibrancy,
    // then blur, then an optional lens, with dp radii turned into pixels when drawn. The tint is
    // drawn over the whole rect.
    Box(
        modifier = modifier
            .offset { IntOffset(-(4.dp.roundToPx()), 0) }
            .fillMaxWidth()
            .height(56.dp + statusPadding + 4.dp)
            .drawBackdrop(
                backdrop = backdrop,
                shape = { RoundedCornerShape(0.dp) },
                effects = {
                    vibrancy()
                    blur(blurRadiusDp.dp.toPx())
                    if (useLens) lens(16f.dp.toPx(), 32f.dp.toPx())
                },
                onDrawSurface = {
                    drawRect(surfaceTint)
                },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
