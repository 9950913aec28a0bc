/*
 * Drives a GestureController through load sessions built from states it receives from its
 * observerScope. listen skips events until a Started arrives, calls handleStart, and then lets
 * collectUpdates run a StateCollectSuspend that shares the same ref. Because run writes each
 * received state back into that ref, listen can read the state that ended the session and pass it
 * to handleLoading or handleFailed.
 */
package app.tasks

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class StateCollectSuspend(
    private val owner: GestureController,
    private val collectState: Ref.ObjectRef<ResourceReference?>?
) {
    // Hands every Ready update to the callback until a Loading or Failed state arrives.
    suspend fun run(onReady: (Ready) -> Unit) {
        // collectState must be non-null; listen always passes its own ref.
        val ref = collectState!!
        while (true) {
            // The first pass checks what the ref already holds before anything new is received.
            val state = ref.element
            if (state is Loading) return
            if (state is Failed) return
            if (state is Ready) {
                onReady(state)
            }
            // A null observerScope stores null, which matches no branch, so the loop asks again.
            ref.element = owner.observerScope?.receive()
        }
    }

    // Waits for a Started event, then runs one collection session and reports how it ended.
    suspend fun listen(scope: CoroutineScope) {
        while (scope.isActive) {
            val event = Ref.ObjectRef<ResourceReference?>()
            event.element = owner.observerScope?.receive()
            // Null and non-Started events are dropped, and the loop waits again.
            val started = event.element as? Started ?: continue
            owner.handleStart(started)
            try {
                owner.collectUpdates { onReady -> StateCollectSuspend(owner, event).run(onReady) }
                val last = event.element
                if (last is Loading) {
                    owner.handleLoading(last)
                } else if (last is Failed) {
                    owner.handleFailed()
                }
            } catch (e: CancellationException) {
                // A cancelled session is reported as a failure, and the loop keeps going while the
                // scope is active.
                owner.handleFailed()
            }
        }
    }
}
