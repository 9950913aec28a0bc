/*
 * When enabled and density.c0(fraction) rounds to a positive count, suspends until the flow from
 * k1.q.J yields a positive value, then calls g4_2.l with the target from com.bumptech.glide.g_2.e
 * minus state.a.g().
 */
package app.hub

import app.tasks.g4_2
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ScrollAnimationLambda(
    val enabled: Boolean,
    val density: y3.c_2,
    val state: y.t1_2,
    val fraction: Float,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) return
        val itemCount = density.c0(fraction).roundToInt()
        if (itemCount <= 0) return
        val waitForMove = k1.q.J(StateValueReader(state, 0))
        // Wait for the first positive value before scrolling.
        waitForMove.first(FlagSuspendLambda(0) as suspend (Int) -> Boolean)
        // Takes the larger of half of state.e.g() and 65% of itemCount; for example, 10 items and
        // state.e.g() of 12 give max(6, 7) = 7.
        val visibleBatch = java.lang.Math.max(
            state.e.g() / 2,
            (itemCount * 0.65f).roundToInt(),
        )
        val target = com.bumptech.glide.g_2.e(
            visibleBatch,
            0,
            state.e.g(),
        )
        g4_2.l(state, target - state.a.g())
    }
}
