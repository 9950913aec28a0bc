/*
 * Animates the shared progress offset from its current value to a target, writing each animated
 * value back into that same state.
 */
package app.anim

import app.state3.ProgressAnimator
import androidx.compose.runtime.MutableState

/**
 * 将进度偏移从当前值动画到目标值。
 *
 * 当宿主认为加载应可见时，进度目标为 baseY + contentHeight；否则为 0。
 */
suspend fun animateProgress(
    host: ProgressHost,
    baseY: Int,
    contentHeight: Float,
    progressOffset: MutableState<Float>
) {
    val startY = progressOffset.value
    val endY = if (host.isVisible) baseY + contentHeight else 0f
    ProgressAnimator.animate(startY, endY, target = { progressOffset.value = it })
}
