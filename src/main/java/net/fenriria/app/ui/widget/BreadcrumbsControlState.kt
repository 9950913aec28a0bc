/*
 * Holds the Compose state for a horizontally scrolling breadcrumbs control, plus the pointer
 * modifier that scrolls it. Outside code writes layout values such as contentWidth, while
 * inputModifier turns each horizontal drag into snapTo calls on dragOffset and ends it with a
 * fling settled by a low-bouncy spring. Every animation is launched through scope?, so nothing
 * moves until scope is set. pressedSelectedScale stays 1 until updatePressedScale is called with
 * the control's measured height.
 */
package net.fenriria.app.ui.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BreadcrumbsControlState {
  var count by mutableStateOf(0)
  var padding by mutableStateOf(defaultTextPadding)
  var onElementSelected: (element: String, pos: Int) -> Unit by mutableStateOf({ _, _ -> })
  var pressedElement by mutableStateOf(-1)
  var itemDimensions: List<Int> by mutableStateOf(arrayListOf(0))
  var contentWidth by mutableStateOf(0)
  /**
   * Scroll position in pixels. The input modifier keeps it between 0 and contentWidth minus the
   * control width.
   */
  var dragOffset = Animatable(0f)
  var scope: CoroutineScope? by mutableStateOf(null)
  var pressedSelectedScale: Float by mutableStateOf(1f)
    private set
  var onElementTap = Modifier.pointerInput(Unit) {
    detectTapGestures(
      onDoubleTap = {},
      onLongPress = {},
      onPress = {},
      onTap = { },
    )
  }

  /**
   * Shrinks the pressed item by pressedTrackPadding at top and bottom. For example, with a height
   * of 40 px and a density of 2, the padding is 2 px per side, so the scale is (40 - 4) / 40 =
   * 0.9.
   */
  fun updatePressedScale(controlHeight: Int, density: Density) {
    with(density) {
      val heightBy = controlHeight.toFloat() - (pressedTrackPadding * 2).toPx()
      val value = heightBy / controlHeight.toFloat()
      pressedSelectedScale = value
    }
  }

  private val animationSpec: SpringSpec<Float> = SpringSpec(
    dampingRatio = Spring.DampingRatioLowBouncy,
    stiffness = Spring.StiffnessLow
  )

  var inputModifier = Modifier
    .pointerInput(count) {
      data class OffsetLimit(val min: Float, val max: Float)

      // Content may be scrolled until its end reaches the end of the control.
      fun calculateOffsetLimit(
        state: BreadcrumbsControlState,
      ): OffsetLimit = OffsetLimit(
        0f,
        max(state.contentWidth.toFloat() - size.width, 0f)
      )

      forEachGesture {
        awaitPointerEventScope {
          // The limit is recomputed for each gesture. With contentWidth 500 and a width of 300 the
          // range is 0..200, and narrower content gives 0..0, so it cannot scroll.
          val offsetLimit = this@pointerInput.let { calculateOffsetLimit(this@BreadcrumbsControlState) }
          val decay: DecayAnimationSpec<Float> = exponentialDecay()
          val velocityTracker = VelocityTracker()
          val dragHandler: (PointerInputChange) -> Unit = { change ->
            velocityTracker.addPosition(change.uptimeMillis, change.position)
            scope?.launch {
              // A finger moving right gives a positive delta, which lowers the offset so the
              // content follows the finger.
              val deltaX = change.positionChange().x
              dragOffset
                .snapTo((dragOffset.value - deltaX)
                  .coerceIn(offsetLimit.min, offsetLimit.max))
            }
          }
          val down = awaitFirstDown()
          // Returns when the pointer lifts. Positions recorded by dragHandler then yield the
          // release velocity.
          drag(down.id, dragHandler)
          val velocity = velocityTracker.calculateVelocity().x
          scope?.launch {
            // The velocity is negated to match the offset's direction. Decay predicts where the
            // fling would stop, that point is clamped to the limits, and the spring animates there
            // starting at the fling speed.
            val targetValue = decay
              .calculateTargetValue(dragOffset.value, -velocity)
              .coerceIn(offsetLimit.min, offsetLimit.max)
            dragOffset.animateTo(targetValue, animationSpec, -velocity)
          }
        }
      }
    }

  companion object {
    val pressedTrackPadding = 1.dp
    val defaultTextPadding: Dp

    init {
      defaultTextPadding = 30.dp
    }
  }
}
