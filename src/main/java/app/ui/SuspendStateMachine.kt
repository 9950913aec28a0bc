/*
 * Runs as a coroutine block that passes a float amount to one of three receivers chosen by the
 * kind code. Two branches run a FloatSuspendTask under the receiver's mutex, through
 * MutexHolder.mutate or as user-input work in a coroutineScope.
 */
package app.ui

import app.anim.PlayerState
import app.translate.stages.ExecutionScope
import app.translate.stages.MutexHolder
import app.floatmath.BubbleState
import app.floatmath.FloatSuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Suspending action that hands [amount] to its receiver; [kind] selects the receiver type.
 */
class SuspendStateMachine(
    val receiver: Any,
    val amount: Float,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // The amount goes straight to update(), with no locking in this branch.
                val resourceRef = receiver as ResourceReference
                resourceRef.update(amount)
            }

            1 -> {
                val bubble = receiver as BubbleState
                MutexHolder.mutate(
                    bubble.mutex,
                    FloatSuspendTask(bubble, amount, null, 0),
                )
            }

            else -> {
                // The task runs with the user-input execution scope and the controller's mutex,
                // and this call suspends until coroutineScope finishes.
                val state = (receiver as PlayerState).controller
                coroutineScope(
                    RefreshBookmarksContinuation(
                        ExecutionScope.UserInput,
                        state.mutex,
                        FloatSuspendTask(state, amount, null, 1),
                        null,
                    ),
                )
            }
        }
    }
}
