package net.fenriria.app.ui.reader.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.theme.information

@Composable
fun Placeholder(
  style: PlaceholderStyle,
  singleTapListener: (Offset, IntSize) -> Unit
) {
  val density = LocalDensity.current
  BoxWithConstraints(
    modifier = Modifier.fillMaxSize(),
  ) {
    // Because of fillMaxSize, minWidth equals the available width whenever the parent bounds it.
    // For example, 360.dp at density 2.0 gives 720 px, and toInt drops any fraction.
    val minWidthInt = remember(minWidth) { with(density) { minWidth.toPx().toInt() } }
    val minHeightInt = remember(minHeight) { with(density) { minHeight.toPx().toInt() } }
    val intSize = IntSize(minWidthInt, minHeightInt)
    // There is one branch per style subtype, and all of them receive the same intSize and
    // listener.
    when (style) {
      is PlaceholderStyle.Activity -> ActivityPlaceholder(style, intSize, singleTapListener)
      is PlaceholderStyle.Progress -> ProgressPlaceholder(style, intSize, singleTapListener)
      is PlaceholderStyle.Error -> FailPlaceholder(style, intSize, singleTapListener)
    }
  }
}

/**
 * Shows the error state on a light grey background, with an optional retry action.
 */
@Composable
private fun FailPlaceholder(
  e: PlaceholderStyle.Error,
  intSize: IntSize,
  singleTapListener: (Offset, IntSize) -> Unit
) {
  Box(
    modifier = Modifier
      .fillMaxSize()
      .pointerInput(Unit) {
        // The tap offset is in this Box's local pixels, so pairing it with intSize gives the
        // listener both the tap position and the page bounds.
        detectTapGestures(
          onTap = { singleTapListener(it, intSize) }
        )
      }
      .background(Color.LightGray),
    contentAlignment = Alignment.Center
  ) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      // Each message line is drawn only when it is non-null. For a plain Throwable,
      // localizedMessage returns message, so the same text can appear at both sizes.
      e.exception.localizedMessage?.let {
        Text(
          text = it,
          color = Color.Gray,
          fontSize = MaterialTheme.typography.h3.fontSize,
          fontWeight = FontWeight.Normal
        )
      }
      Spacer(modifier = Modifier.height(10.dp))
      e.exception.message?.let {
        Text(
          text = it,
          color = Color.Gray,
          fontSize = MaterialTheme.typography.h4.fontSize,
          fontWeight = FontWeight.Normal
        )
      }
      // The retry button and the spacer above it appear only when onRetry is set, so an error
      // without a retry shows just the text.
      e.onRetry?.let {
        Spacer(modifier = Modifier.height(16.dp))
        TextButton(
          onClick = it,
          content = { Text(text = "Retry") }
        )
      }
    }
  }
}

/**
 * Shows the page number with an indeterminate bar, for a page whose load has no measurable
 * progress.
 */
@Composable
private fun ActivityPlaceholder(
  activity: PlaceholderStyle.Activity,
  intSize: IntSize,
  singleTapListener: (Offset, IntSize) -> Unit
) {
  Box(
    modifier = Modifier
      .fillMaxSize()
      .pointerInput(Unit) {
        detectTapGestures(
          onTap = { singleTapListener(it, intSize) }
        )
      }
      .background(activity.backgroundColor),
    contentAlignment = Alignment.Center
  ) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      Text(
        text = activity.pageNumber.toString(),
        color = Color.Gray,
        fontSize = MaterialTheme.typography.h1.fontSize,
        fontWeight = FontWeight.Bold
      )
      Spacer(modifier = Modifier.height(30.dp))
      // No progress value is given, so the bar animates continuously across a quarter of the
      // screen width.
      LinearProgressIndicator(
        modifier = Modifier.fillMaxWidth(0.25f),
        color = FenriRiaTheme.colors.information
      )
    }
  }
}

/**
 * Works like ActivityPlaceholder, but the bar shows how far the load has got.
 */
@Composable
private fun ProgressPlaceholder(
  progress: PlaceholderStyle.Progress,
  intSize: IntSize,
  singleTapListener: (Offset, IntSize) -> Unit
) {
  Box(
    modifier = Modifier
      .fillMaxSize()
      .pointerInput(Unit) {
        detectTapGestures(
          onTap = { singleTapListener(it, intSize) }
        )
      }
      .background(progress.backgroundColor),
    contentAlignment = Alignment.Center
  ) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      Text(
        text = progress.pageNumber.toString(),
        color = Color.Gray,
        fontSize = MaterialTheme.typography.h1.fontSize,
        fontWeight = FontWeight.Bold
      )
      Spacer(modifier = Modifier.height(30.dp))
      // The bar is determinate here, and progress.progress is read as a fraction, where 0.5 fills
      // half of the bar.
      LinearProgressIndicator(
        progress = progress.progress,
        modifier = Modifier.fillMaxWidth(0.25f),
        color = FenriRiaTheme.colors.information
      )
    }
  }
}
