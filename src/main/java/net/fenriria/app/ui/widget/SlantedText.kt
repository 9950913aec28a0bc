/*
 * Overlays a diagonal corner ribbon on any composable. Inside drawWithContent it fills a
 * four-point band whose ends lie on the top and left edges. It then measures the label and draws
 * it rotated -45 degrees about a point on the band's centre line. Only the top-left corner is
 * handled.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.fenriria.app.ui.theme.FenriRiaTheme
import kotlin.math.sqrt

/** Which corner the ribbon crosses. */
enum class SlantedMode { TOP_LEFT }

/**
 * Draws [content] with a diagonal ribbon across one corner: the band lies [thickness] from the
 * corner, is [length] wide (at least the text height plus 15 px) and carries [text] in bold along
 * its centre line.
 */
@Composable
fun SlantedText(
    text: String,
    modifier: Modifier = Modifier,
    textSize: TextUnit = 10.sp,
    length: Dp = 14.dp,
    thickness: Dp = 12.dp,
    mode: SlantedMode = SlantedMode.TOP_LEFT,
    backgroundColor: Color = FenriRiaTheme.colors.primary,
    textColor: Color = Color.White,
    content: @Composable () -> Unit,
) {
    val measurer = rememberTextMeasurer()
    Box(
        modifier.drawWithContent {
            // Content is drawn first so that the ribbon paints over it.
            drawContent()
            val textPx = textSize.toPx()
            // With the defaults at density and font scale 1, length is 14 px and the text gives 10
            // + 15 = 25 px, so the band is 25 px wide.
            val width = maxOf(length.toPx(), textPx + 15f)
            // Distances from the corner are measured square to the band; at 45 degrees each one
            // meets the edges sqrt(2) times further out.
            val near = thickness.toPx() * sqrt(2f)
            // With those defaults, near = 12 × 1.414 ≈ 17 px and far ≈ 17 + 25 × 1.414 ≈ 52 px
            // along each edge.
            val far = near + width * sqrt(2f)
            when (mode) {
                SlantedMode.TOP_LEFT -> {
                    // The outline runs from near to far along the top edge, then back from far to
                    // near down the left edge, giving a trapezoid cut at 45 degrees.
                    val band = Path().apply {
                        moveTo(near, 0f)
                        lineTo(far, 0f)
                        lineTo(0f, far)
                        lineTo(0f, near)
                        close()
                    }
                    drawPath(band, backgroundColor)
                    val layout = measurer.measure(
                        text,
                        TextStyle(color = textColor, fontSize = textSize, fontWeight = FontWeight.Bold)
                    )
                    // The baseline's centre lies half the band and half the text size beyond the
                    // band's inner edge.
                    val d = (thickness.toPx() + width / 2f + textPx / 2f) / sqrt(2f)
                    val centre = Offset(d, d)
                    // Rotating about the centre point makes the text run from lower left to upper
                    // right along the band. The topLeft offset centres the text horizontally on
                    // that point and puts its baseline there.
                    rotate(-45f, centre) {
                        drawText(
                            layout,
                            topLeft = Offset(centre.x - layout.size.width / 2f, centre.y - layout.firstBaseline)
                        )
                    }
                }
            }
        }
    ) { content() }
}
