/*
 * Waits, inside a pointer input scope, for the down that starts the second tap of a double tap,
 * and follows a drag until it ends. AwaitSecondDownSuspend is built from the first tap's up
 * change. Both of its methods set the earliest allowed time as that up's uptime plus the
 * platform's double-tap minimum, and they ignore downs before it. DragReleaseSuspend writes each
 * drag position into a ref the caller owns, then sorts the end of the gesture into Drag, Up or
 * Cancel.
 */
package app.tasks

import android.util.Log
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import app.gesture.GestureOutcome
import kotlin.jvm.internal.Ref

class AwaitSecondDownSuspend(
    private val input: PointerInputChange,
) {
    // Waits for a first down that is not earlier than the double-tap minimum after the first up.
    suspend fun awaitFirstDownAfter(scope: AwaitPointerEventScope): PointerInputChange {
        // Example: if the first up is at 1000 ms and the minimum is 40 ms, the limit is 1040, so a
        // down at 1030 is thrown away and the wait starts again.
        val minUptimeMs = input.uptimeMillis + scope.viewConfiguration.doubleTapMinTimeMillis
        var change: PointerInputChange
        do {
            change = scope.awaitFirstDown()
        } while (change.uptimeMillis < minUptimeMs)
        return change
    }

    suspend fun run(scope: AwaitPointerEventScope): PointerInputChange? {
        val minUptimeMs = input.uptimeMillis + scope.viewConfiguration.doubleTapMinTimeMillis
        while (true) {
            // Listening on the Initial pass sees the event before descendant handlers do, and
            // nothing is consumed here.
            val changes = scope.awaitPointerEvent(PointerEventPass.Initial).changes
            // Counts every pointer that is held in this event, including ones pressed earlier, so
            // a second finger disables the fallback below.
            val pressedCount = changes.count { it.pressed }
            val sameIdChange =
                changes.firstOrNull {
                    it.id == input.id && it.changedToDown()
                }
            // Falls back to any new down only while a single pointer is pressed.
            val matchingPressedChange =
                sameIdChange
                    ?: changes.takeIf { pressedCount == 1 }?.firstOrNull { it.changedToDown() }

            // With no candidate, for example on a move or while two pointers are held, the loop
            // waits for the next event.
            if (matchingPressedChange != null) {
                val candidateUptime = matchingPressedChange.uptimeMillis
                // A down that comes too soon is only logged; waiting continues with the next
                // event.
                if (candidateUptime >= minUptimeMs) {
                    // Only the log message differs between the same-id case and the fallback case;
                    // both return the change.
                    if (sameIdChange == null && matchingPressedChange.id != input.id) {
                        Log.d(
                            "ComposeSubsamplingScaleImageGestures",
                            "zoom awaitSecondDown accept second down (new pointer id) uptimeMs=$candidateUptime" +
                                " id=${matchingPressedChange.id} firstUpId=${input.id}" +
                                " pos=${matchingPressedChange.position} minUptimeMs=$minUptimeMs" +
                                " pressedCount=$pressedCount"
                        )
                    } else {
                        Log.d(
                            "ComposeSubsamplingScaleImageGestures",
                            "zoom awaitSecondDown accept second down uptimeMs=$candidateUptime" +
                                " id=${matchingPressedChange.id} pos=${matchingPressedChange.position}" +
                                " minUptimeMs=$minUptimeMs"
                        )
                    }
                    // Returned unconsumed, so later passes and handlers still see the down.
                    return matchingPressedChange
                }
                Log.d(
                    "ComposeSubsamplingScaleImageGestures",
                    "zoom awaitSecondDown skip candidate (too soon) uptimeMs=$candidateUptime minUptimeMs=$minUptimeMs" +
                        " id=${matchingPressedChange.id}"
                )
            }
        }
    }
}

class DragReleaseSuspend(
    private val pointerId: PointerId,
    private val dragOffset: Ref.ObjectRef<Offset>,
) {
    // Reports a drag when the pointer was tracked with a known offset, otherwise whether it was lifted or cancelled.
    suspend fun run(scope: AwaitPointerEventScope): GestureOutcome {
        // The callback overwrites the shared ref with each position, so the ref ends up holding
        // the last tracked position.
        val change = scope.trackDrag(pointerId) { dragOffset.element = it.position }
        // A non-null change counts as a drag only if the ref holds a specified offset;
        // Offset.Unspecified falls through to the up/cancel check.
        return if (change != null && dragOffset.element.isSpecified) {
            GestureOutcome.Drag
        } else {
            // first() throws if the current event has no changes.
            val first = scope.currentEvent.changes.first()
            if (first.changedToUp()) {
                // The lifting change is consumed so that other handlers treat it as handled.
                first.consume()
                GestureOutcome.Up
            } else {
                GestureOutcome.Cancel
            }
        }
    }
}
