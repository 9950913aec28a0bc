/*
 * Runs one suspend step chosen by kind: 0 passes the BubbleState's start offset, threshold and a
 * HeroSectionCallback to d_2.f, while any other kind adds threshold to the number from
 * animatable.e() and hands the sum to animatable.f.
 */
package app.floatmath

import app.anim.AnimatableHolder
import app.tasks.HeroSectionCallback
import app.state3.d_2

class FloatSuspendTask(private val kind: Int, private val source: Any, private val threshold: Float) {
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val value = source as BubbleState
                val initialValue = value.startOffset.g()
                val block = HeroSectionCallback(13, value)
                d_2.f(initialValue, threshold, null, block, 12)
            }

            else -> {
                val animatable = (source as AnimatableHolder).animatable
                val target = (animatable.e() as Number).toFloat() + threshold
                animatable.f(target)
            }
        }
    }
}
