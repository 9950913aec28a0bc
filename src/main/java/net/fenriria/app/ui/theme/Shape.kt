package net.fenriria.app.ui.theme

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp),
)

/** Bottom-sheet shape: the large corners on top only. */
fun Shapes.getModal(): Shape = large.copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp))
