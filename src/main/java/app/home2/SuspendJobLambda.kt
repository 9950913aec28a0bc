/*
 * Runs one suspending call on an i4_2 taken from an AppHomeState as a coroutine state machine;
 * variant chooses both the i4_2 and the call. invoke makes a new instance through create and
 * drives that copy, so the copy's variant decides the work. If the first pass suspends it returns
 * the marker, and the resumed pass returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home2

import app.ui.i4_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspend lambdas that run a suspending call on one of the states held by [AppHomeState];
// [variant] picks the state and the call.
internal class SuspendJobLambda(private val scope: AppHomeState, completion: Continuation<Any?>?, private val variant: Int)
    : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Variants 0 to 3 are copied unchanged and any other value becomes 4, so variant 9 runs as 4.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant) { 0 -> SuspendJobLambda(scope, completion as Continuation<Any?>, 0); 1 -> SuspendJobLambda(scope, completion as Continuation<Any?>, 1)
            2 -> SuspendJobLambda(scope, completion as Continuation<Any?>, 2); 3 -> SuspendJobLambda(scope, completion as Continuation<Any?>, 3)
            else -> SuspendJobLambda(scope, completion as Continuation<Any?>, 4) }
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as SuspendJobLambda).invokeSuspend(Unit)
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) { 0 -> { com.bumptech.glide.e_2.C(result)
            // Only variant 0 reads memberModalState. With the next check, variant 0 calls
            // memberModalState.c, variants 1 to 3 call modalState.c, and variant 4 calls
            // modalState.d.
            val source: i4_2 = if (variant == 0) scope.memberModalState else scope.modalState
            // Set before the call so that a resume takes the second branch rather than starting
            // the call again.
            label = 1
            val done = if (variant in 0..3) source.c(this) else source.d(this)
            if (done == coroutineSuspended) return coroutineSuspended }
            1 -> com.bumptech.glide.e_2.C(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }
        return Unit
    }
    private var label = 0
}
