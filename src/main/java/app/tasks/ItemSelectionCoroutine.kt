/*
 * Runs a pointer event loop that reads a Main pass and then a Final pass on each iteration. It
 * updates shared Ref holders for the selected pointer and the candidate pointer. Several
 * conditions end the loop, and an event of type 2 also sets the cancelled flag.
 */
package app.tasks

import app.tasks.o0_2
import kotlin.jvm.internal.Ref
import u2.i0_2
import u2.m_2
import u2.t_2
import u2.u_2

internal suspend fun i0_2.itemSelection(
    cancelledFlag: Ref.BooleanRef,
    selectedPointerTracker: Ref.ObjectRef<u_2>,
    candidateTracker: Ref.ObjectRef<u_2?>,
) {
    var eventLoopDone = false
    while (!eventLoopDone) {
        val myPassEvent = c(m_2.Main)
        val changes = myPassEvent.a
        if (changes.all { t_2.d(it) }) {
            eventLoopDone = true
        }
        if (changes.any { it.b() || t_2.f(it, f.y, d()) }) {
            eventLoopDone = true
        }
        // An event of type 2 ends the loop and raises the flag.
        if (myPassEvent.c == 2) {
            cancelledFlag.element = true
            eventLoopDone = true
        }
        // The Final pass is read even when an earlier check has already ended the loop, so both
        // passes are consumed on every iteration.
        val finalPassEvent = c(m_2.Final)
        if (finalPassEvent.a.any { it.b() }) {
            eventLoopDone = true
        }
        // If the selected pointer's id is in this event, the first change with d replaces both
        // holders, and no such change ends the loop; otherwise the candidate becomes the first
        // change whose id matches the selected one, or null.
        val selectedIsMine = o0_2.f(myPassEvent, selectedPointerTracker.element.a)
        if (selectedIsMine) {
            val myChange = changes.firstOrNull { it.d }
            if (myChange == null) {
                eventLoopDone = true
            } else {
                selectedPointerTracker.element = myChange
                candidateTracker.element = myChange
            }
        } else {
            val newCandidate = changes.firstOrNull {
                t_2.e(
                    it.a,
                    selectedPointerTracker.element.a,
                )
            }
            candidateTracker.element = newCandidate
        }
    }
}
