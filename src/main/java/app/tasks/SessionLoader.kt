/*
 * Runs one of two pointer-gesture routines, chosen by the secondary constructor used, inside an
 * AwaitPointerEventScope. Variant 0 waits for the first down and passes it, with its tracker,
 * callbacks and options, to handleDown. Variant 1 first launches a reset of the PressScope, then
 * tracks a down followed by an up or a cancellation. Each later press, cancel or release is
 * launched with that reset job, and onTap runs only when a real up arrives.
 */
package app.tasks

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import callbacks.EndCallback
import callbacks.StartCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * variant selects the branch in invoke; the untyped slots are cast back to the types of the
 * constructor that filled them, and fifth stays null for variant 1.
 */
class SessionLoader private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) {
    constructor(
        tracker: GestureTracker,
        callbacks: GestureCallbacks,
        onStart: StartCallback,
        onEnd: EndCallback,
        options: GestureOptions
    ) : this(0, tracker, callbacks, onStart, onEnd, options)

    constructor(
        scope: CoroutineScope,
        onPress: suspend PressScope.(Offset) -> Unit,
        onTap: (Offset) -> Unit,
        pressScope: PressScope
    ) : this(1, scope, onPress, onTap, pressScope, null)

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        when (variant) {
            0 -> {
                // Passing false accepts a down that another handler has already consumed, and the
                // Initial pass sees the event before descendants do.
                val down = pointerScope.awaitFirstDown(false, PointerEventPass.Initial)
                pointerScope.handleDown(
                    down,
                    first as GestureTracker,
                    second as GestureCallbacks,
                    third as StartCallback,
                    fourth as EndCallback,
                    fifth as GestureOptions
                )
            }

            else -> {
                val scope = first as CoroutineScope
                val onPress = second as suspend PressScope.(Offset) -> Unit
                val onTap = third as (Offset) -> Unit
                val pressScope = fourth as PressScope
                // resetJob is handed to every later launchAwaitingReset call in this branch.
                val resetJob = scope.launch { pressScope.reset() }
                val down = pointerScope.awaitFirstDown()
                // Consuming the down marks it as handled for other pointer input handlers.
                down.consume()
                // The press callback only runs when a real one was supplied.
                if (onPress !== NoPressGesture) {
                    scope.launchAwaitingReset(resetJob) { pressScope.onPress(down.position) }
                }
                // A null result is treated as a cancelled gesture, which leads to cancel instead
                // of release and skips onTap.
                val up = pointerScope.waitForUpOrCancellation(PointerEventPass.Main)
                if (up == null) {
                    scope.launchAwaitingReset(resetJob) { pressScope.cancel() }
                } else {
                    up.consume()
                    scope.launchAwaitingReset(resetJob) { pressScope.release() }
                    // onTap is called directly here, so it does not wait for the launched release
                    // coroutine.
                    onTap(up.position)
                }
            }
        }
    }
}
