/*
 * Takes a snapshot of a ConstraintLayoutScope's constraints as a RawConstraintSet.
 */
package net.fenriria.app.ui.feedback

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

// The first run seeds both sets; later runs hand the new set to the channel.
internal class SyncConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        // The set wraps a clone of the container object rather than the scope's live object.
        val set = RawConstraintSet(
            scope.containerObject.clone()
        )

        // If either state is null, both are overwritten, and end is given the same instance as
        // start.
        if (start.value == null || end.value == null) {
            start.value = set
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel cannot take the set right now, the failed
            // result is ignored.
            channel.trySend(set)
        }
    }
}
