/*
 * Drives a scrolling offset by reading the frame clock and passing elapsed nanoseconds to a
 * target-based animation, then writing each value into layoutNonce.
 */
package app.ui.compose2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay

// Scrolls overflowing text by its full width, pausing one second before each restart.
private suspend fun refreshLoop(scrollOffset: MutableState<TextLayoutInfo?>, layoutNonce: MutableState<Int>) {
    val snapshot = scrollOffset.value ?: return
    val textPx = snapshot.textWidth
    val containerPx = snapshot.containerWidth
    // Text that fits its container returns without animating.
    if (textPx <= containerPx) return
    // Duration scales with the overflow ratio. For example, 300px of text in a 150px container
    // gives 15000 ms, and integer division truncates the result.
    val duration = textPx * 7500 / containerPx
    val easing = LinearEasing
    val converter = Int.VectorConverter
    var lastFrame = 0L
    while (true) {
        // The second tween argument is a 1000 ms start delay.
        val anim = infiniteRepeatable(tween<Int>(duration, 1000, easing), RepeatMode.Restart)
        val timer = TargetBasedAnimation(anim, converter, 0, -snapshot.textWidth, null)
        // Records a baseline frame time so the first delta is near zero.
        lastFrame = withFrameNanos { it }
        while (true) {
            val now = withFrameNanos { it }
            val delta = now - lastFrame
            // The value moves from 0 to minus the text width.
            layoutNonce.value = timer.getValueFromNanos(delta)
            if (timer.isFinishedFromNanos(delta)) break
        }
        delay(1000L)
    }
}
