package app.translate.stages

import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.translate.stages.e0_2

/**
 * After the long-press timeout: runs the long-click action, gives haptic
 * feedback when enabled, marks the long click as handled and cancels the
 * pending job.
 */
fun longClickAndResetAfterTimeout(node: e0_2): suspend CoroutineScope.() -> Unit = {
    delay(node.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis)
    node.N?.invoke()
    if (node.O) {
        // Like the long-click action, this runs only if the coroutine is not cancelled during the
        // delay, so cancelling early skips both.
        node.currentValueOf(LocalHapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
    }
    node.V = true
    node.T?.cancel()
    node.T = null
    node.S = null
}

/** Same as [longClickAndResetAfterTimeout] for the node's second long-press state. */
fun longClickAndResetOtherAfterTimeout(node: e0_2): suspend CoroutineScope.() -> Unit = {
    delay(node.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis)
    node.N?.invoke()
    if (node.O) {
        // Same rule as the first variant, but this one resets k0, i0 and Z instead of V, T and S.
        node.currentValueOf(LocalHapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
    }
    node.k0 = true
    node.i0?.cancel()
    node.i0 = null
    node.Z = null
}

/** Runs the long-click action once the long-press timeout has passed. */
fun longClickAfterTimeout(node: e0_2): suspend CoroutineScope.() -> Unit = {
    delay(node.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis)
    node.N?.invoke()
}
