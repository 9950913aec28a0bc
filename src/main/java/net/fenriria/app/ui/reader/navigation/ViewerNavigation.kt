/*
 * Draws an overlay that shows where each region of a viewer navigation lies, as a tinted rectangle
 * labelled with the region type's name. NavigationGuideView reads the regions, then on each draw
 * pass scales their bounds to the canvas, fills them and writes a label at each center. The
 * extensions below bridge Compose Paint and platform RectF to the framework paint and Compose
 * geometry types that these drawing calls take.
 */
package net.fenriria.app.ui.reader.navigation

import android.graphics.RectF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import net.fenriria.app.ui.theme.FenriRiaTheme

@Composable
fun NavigationGuideView(
  modifier: Modifier = Modifier,
  navigation: ViewerNavigation,
) {
  val regions = navigation.regions
  val context = LocalContext.current
  Canvas(
    modifier = modifier.fillMaxSize(),
    onDraw = {
      val (w, h) = size

      for (region in regions) {
        // Name and colors are looked up from resources for every region on every draw pass.
        val str = context.resources.getString(region.type.nameRes)
        val fillReqColor = Color(context.getColor(region.type.colorRes))
        val textColor = Color(context.getColor(region.type.textColorRes))

        // Region bounds are relative; scale them to the canvas size
        val rectF = RectF(
          region.rectF.left * w,
          region.rectF.top * h,
          region.rectF.right * w,
          region.rectF.bottom * h,
        )

        // For example, a region spanning 0.25 to 0.75 of the width on a 720 px canvas is filled
        // from x 180 to x 540.
        drawRect(
          color = fillReqColor,
          topLeft = rectF.origin,
          size = rectF.size,
        )
        drawText(
          text = str,
          position = rectF.center,
          paint = Paint().also {
            it.color = textColor
            // The sp value is converted with the draw scope's density, so the label follows the
            // font scale.
            it.textSize = 25.sp.toPx()
          }
        )
      }
    }
  )
}

fun DrawScope.drawText(
  text: String,
  position: Offset,
  paint: Paint,
) {
  // Shifts left by half the measured width to center horizontally, e.g. a 100 px label at x 360
  // starts at 310; y is the baseline, so glyphs sit above the center point.
  val x = position.x - paint.measureText(text) / 2
  val y = position.y
  drawContext.canvas.nativeCanvas.drawText(
    text,
    x, y,
    paint.asFrameworkPaint()
  )
}

// Inverts the color channels, keeping alpha
fun Color.reverse(): Color {
  return Color(
    1f - red, 1f - green, 1f - blue, alpha
  )
}

fun Paint.measureText(text: String) = asFrameworkPaint().measureText(text)

var Paint.textSize
  get() = asFrameworkPaint().textSize
  set(value) {
    asFrameworkPaint().textSize = value
  }

/**
 * The setter moves only left and top, so width and height change: left 10, right 50, new x 20
 * gives width 30.
 */
inline var RectF.origin: Offset
  get() = Offset(left, top)
  set(value) {
    left = value.x
    top = value.y
  }

inline val RectF.center: Offset get() = Offset(
  left + width() / 2,
  top + height() / 2,
)

inline var RectF.size: Size
  get() = Size(width(), height())
  set(size) {
    // Left and top stay fixed; only the far edges move to fit the new size.
    right = left + size.width
    bottom = top + size.height
  }

@Composable
@Preview(heightDp = 360, widthDp = 720)
fun PreviewHorizontalNavigationGuideView() {
  FenriRiaTheme {
    NavigationGuideView(
      modifier = Modifier.fillMaxSize(),
      navigation = getNavigationRegions(ReaderMode.HORIZONTAL)
    )
  }
}
