package net.fenriria.app.ui.reader.widget

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur

/** The reader's frosted panels: the page behind, blurred, under a [containerColor] tint. */
fun Modifier.readerGlass(backdrop: Backdrop, shape: Shape, containerColor: Color): Modifier =
    drawBackdrop(
        backdrop = backdrop,
        shape = { shape },
        effects = { blur(16.dp.toPx()) },
        onDrawSurface = { drawRect(containerColor) },
    )
