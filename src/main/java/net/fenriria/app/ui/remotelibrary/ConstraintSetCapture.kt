/*
 * Takes a snapshot of the layout's current constraints as a RawConstraintSet. While either state
 * is still null, the snapshot seeds both start and end. Later snapshots go to the channel instead.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // trySend never suspends, so if the channel cannot take the set, this snapshot is not
        // delivered.
        if (start.value != null && end.value != null) {
            channel.trySend(set)
            return
        }
        start.value = set
        end.value = start.value
    }
}
