/*
 * Implements a four-argument suspend lambda that animates from the loader's current position to
 * the anchor position of a value, with the given starting velocity and the loader's animation
 * spec. Each step goes to a LambdaAdapter that holds the gesture scope and a float ref seeded with
 * the start value. A value with a NaN position skips the animation. label 0 starts the work and
 * label 1 resumes after the animation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.tasks.LambdaAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

internal class ProgressSuspendLambda(
    @JvmField val provider: ResourceLoader,
    @JvmField val velocity: Float,
    p2: Continuation<Any?>?,
) : SuspendLambda(4, p2), Function4<ByteProgress, MapDraggableAnchors, Any?, Continuation<Any?>, Any?> {

    @JvmField var label = 0
    @JvmField var scope: ByteProgress? = null
    @JvmField var progress: MapDraggableAnchors? = null
    @JvmField var value: Any? = null

    override fun invoke(p1: ByteProgress, p2: MapDraggableAnchors, p3: Any?, p4: Continuation<Any?>): Any? {
        // Each call builds a new instance and stores the arguments in its fields before running
        // it.
        val lambda = ProgressSuspendLambda(provider, velocity, p4)
        lambda.scope = p1
        lambda.progress = p2
        lambda.value = p3
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val gestureScope = scope
                val target = progress!!.positionOf(value)
                // A NaN target skips the animation and returns Unit.
                if (!target.isNaN()) {
                    val r = Ref.FloatRef()
                    val loader = provider
                    // A NaN current position starts at 0, so NaN becomes 0.0F before the
                    // animation.
                    val start = if (loader.position.floatValue().isNaN()) 0.0F else loader.position.floatValue()
                    r.element = start
                    val spec = loader.animationSpec
                    val block = LambdaAdapter(gestureScope, r)
                    // Nulling these before suspending drops references not needed after resume;
                    // block already holds the gesture scope.
                    scope = null
                    progress = null
                    label = 1
                    // The animation runs with this lambda as its continuation.
                    val outcome = suspend<Any?> {
                        w.d_2.d(start, target, velocity, spec, block)
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            // Rethrows a failed animation; success returns Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
