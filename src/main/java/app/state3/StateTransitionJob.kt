/*
 * Runs one state transition. It converts the input into the state's status, publishes the source
 * target, and marks the owner active. It then drives transition on a fresh KeyValueStore, whose
 * helper can flag that the bound was reached. The owner is finished whether the transition
 * completes or is cancelled, and the result reports which way it ended.
 */
package app.state3

import app.tasks.StateTransitionHelper
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class StateTransitionJob(
    private val owner: MutationBlock,
    private val input: Any?,
    private val source: TransitionSource,
    private val limit: Long,
    private val next: (Any?) -> Unit,
) {
    suspend fun run(): TileDefaults {
        val state = owner.state
        try {
            // The cast throws if the converter returns anything other than a TransferStatus.
            state.status = owner.converter.convert(input) as TransferStatus
            val targetValue = source.target
            owner.target.value = targetValue
            owner.active.value = true
            val nextState = KeyValueStore(state.key, state.valueState.value, state.status.toTransferStatus(), state.timestamp, Long.MIN_VALUE, state.active)
            // Set by the step callback when the bound is reached.
            val boundReached = Ref.BooleanRef()
            transition(nextState, source, limit, StateTransitionHelper(owner, nextState, next, boundReached, 23))
            val reason = if (boundReached.element) SampleSizing.BoundReached else SampleSizing.Finished
            owner.finish()
            return TileDefaults(nextState, reason)
        } catch (e: CancellationException) {
            owner.finish()
            throw e
        }
    }
}
