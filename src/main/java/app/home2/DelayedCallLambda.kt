/*
 * Runs one call to c0_2.g with the held scope and count as a coroutine state machine. invoke
 * builds a fresh copy through create and drives its invokeSuspend. The first pass starts the call
 * and returns the suspension marker if it suspends. The resumed pass returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home2

import k0.b_2
import k0.c0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspend lambdas that run c0_2.g on the given state with the given index.
internal class DelayedCallLambda(private val scope: b_2?, private val count: Int, completion: Continuation<Any?>?, private val variant: Int)
    : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Variant 0 is kept and any other value becomes 1, so a variant of 5 is copied as 1;
     * invokeSuspend never reads it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant) { 0 -> DelayedCallLambda(scope, count, completion as Continuation<Any?>, 0); else -> DelayedCallLambda(scope, count, completion as Continuation<Any?>, 1) }
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as DelayedCallLambda).invokeSuspend(Unit)
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // label moves to 1 before the call, so a resume after suspension takes the second branch
        // instead of calling g again.
        when (label) { 0 -> { com.bumptech.glide.e_2.C(result); label = 1;
            if (c0_2.g(scope, count, this, 6) === coroutineSuspended) return coroutineSuspended }
            1 -> com.bumptech.glide.e_2.C(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }
        return Unit
    }
    private var label = 0
}
