/*
 * Handles one press sequence and sorts it into a double-tap path, a single tap or a quick-zoom
 * drag. It waits for a first down and leaves if there is no zoom detector. If canDoubleTap is
 * true, it hands off to continueGestureFromFirstDown. Otherwise it waits for the release and then
 * for a second press. With no second press, the first tap goes to the single-tap detector. A
 * second press later than doubleTapTimeoutMs after the release also goes there, but only as that
 * second press. A quicker second press is consumed, and its drag drives the zoom detector. Each
 * detector is driven through start, update and then end, with end placed in a finally block.
 */
package app.animation

import android.util.Log
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import crashreport.event.awaitInitialDown
import crashreport.event.awaitSecondDown
import crashreport.event.continueGestureFromFirstDown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.math.abs

suspend fun AwaitPointerEventScope.zoomGestureCoroutine(
    zoomGestureDetector: ZoomGesture?,
    onGestureStart: () -> Unit,
    canDoubleTap: () -> Boolean,
    scope: CoroutineScope,
    singleTapGestureDetector: Gesture?,
    updateGestureState: (GestureType) -> Unit,
    gestureType: GestureType,
    doubleTapTimeoutMs: Int
) {
    val logTag = "ComposeSubsamplingScaleImageGestures"
    // The Initial pass sees the down before handlers that process it in the Main pass.
    val firstDown = awaitInitialDown(PointerEventPass.Initial)
    Log.d(logTag, "zoom firstDown uptimeMs=${firstDown.uptimeMillis} id=${firstDown.id} pos=${firstDown.position}")
    // With no zoom detector, the first down is awaited and then dropped, and none of the tap paths
    // below run.
    if (zoomGestureDetector == null) {
        Log.w(logTag, "zoom: zoomGestureDetector is null after firstDown, exit (no double-tap/single-tap zoom path)")
        return
    }
    onGestureStart()
    // When this returns true, the rest of the gesture is delegated with the same first down. The
    // up and second-down logic below runs only when it returns false.
    if (canDoubleTap()) {
        continueGestureFromFirstDown(firstDown, scope, canDoubleTap)
        return
    }
    // This returns null when the press is cancelled, for example when another handler consumes it
    // or it leaves the bounds. The whole let block is then skipped, and no detector is called.
    val maybeFirstUp = waitForUpOrCancellation(PointerEventPass.Main)
    maybeFirstUp?.let { firstUp ->
        Log.d(
            logTag,
            "zoom firstUpOrCancel uptimeMs=${firstUp.uptimeMillis} id=${firstUp.id} pos=${firstUp.position}" +
                " deltaMs_firstDown_to_firstUp=" + (firstUp.uptimeMillis - firstDown.uptimeMillis)
        )
        Log.d(
            logTag,
            "zoom awaitSecondDown gate: defer singleTap vs doubleTapZoom until second-press window finishes (same pointer id second down or timeout)"
        )
        // A null result selects a single tap on the first tap. A non-null result is timed against
        // doubleTapTimeoutMs below.
        val maybeSecondDown = awaitSecondDown(firstUp)
        maybeSecondDown?.let { secondDown ->
            Log.d(
                logTag,
                "zoom secondDown!=null: second press observed uptimeMs=${secondDown.uptimeMillis} id=${secondDown.id} pos=${secondDown.position}" +
                    " deltaMs_firstUp_to_secondDown=" + (secondDown.uptimeMillis - firstUp.uptimeMillis) +
                    " deltaMs_firstDown_to_secondDown=" + (secondDown.uptimeMillis - firstDown.uptimeMillis) +
                    " -> will NOT use first-tap singleTap path; next is timeDelta check then zoom or singleTap on second only"
            )
        }
        if (maybeSecondDown == null) {
            Log.d(
                logTag,
                "zoom secondDown=null after awaitSecondDown: no second press in window -> treat as single tap (singleTapGestureDetector will run next if non-null) doubleTapTimeoutMs=" +
                    viewConfiguration.doubleTapTimeoutMillis + " quickZoomTimeoutMs=" + doubleTapTimeoutMs +
                    " firstUpMs=" + firstUp.uptimeMillis
            )
            // start and update receive the first down, while end receives the first up. The
            // detector therefore sees both the press and the release of one tap.
            val taps = listOf(firstDown)
            val finalTaps = listOf(firstUp)
            if (singleTapGestureDetector != null) {
                Log.d(logTag, "zoom invoke singleTapGestureDetector (first complete tap: no second down in double-tap window)")
                var cancellationException: CancellationException? = null
                try {
                    updateGestureState(gestureType)
                    singleTapGestureDetector.start(taps)
                    singleTapGestureDetector.update(taps)
                } catch (th: Throwable) {
                    // Only a CancellationException marks the end as cancelled. Any other throwable
                    // is still rethrown, but end is told the gesture was not cancelled.
                    cancellationException = if (th is CancellationException) th else null
                    throw th
                } finally {
                    // end runs whether the try block completes or throws.
                    singleTapGestureDetector.end(finalTaps, cancellationException != null)
                }
                Log.d(logTag, "zoom singleTapGestureDetector.onGestureEnded finished (secondDown=null path)")
            } else {
                Log.d(logTag, "zoom singleTap skipped: singleTapGestureDetector is null (secondDown=null path)")
            }
        } else {
            // For example, with firstUp at 1000 ms, a second down at 1250 ms and a 300 ms timeout,
            // the delta is 250, which gives quick zoom. A second down at 1400 ms gives 400 > 300,
            // which gives a single tap on the second down.
            val timeDeltaMs = abs(maybeSecondDown.uptimeMillis - firstUp.uptimeMillis)
            if (timeDeltaMs > doubleTapTimeoutMs) {
                val secondDownMs = maybeSecondDown.uptimeMillis
                val firstUpMs = firstUp.uptimeMillis
                Log.d(
                    logTag,
                    "zoom secondDown too slow for quickZoom timeDeltaMs=$timeDeltaMs quickZoomTimeoutMs=$doubleTapTimeoutMs" +
                        " secondDownMs=$secondDownMs firstUpMs=$firstUpMs" + " -> singleTapOnSecondIfPresent"
                )
                if (singleTapGestureDetector != null) {
                    Log.d(logTag, "zoom invoke singleTapGestureDetector on SECOND down only (secondDown present but timeDelta too large for quickZoom)")
                    // The same one-element list is passed to start, update and end, so end here
                    // gets a down, not an up.
                    val secondEvents = listOf(maybeSecondDown)
                    var cancellationException: CancellationException? = null
                    try {
                        updateGestureState(gestureType)
                        singleTapGestureDetector.start(secondEvents)
                        singleTapGestureDetector.update(secondEvents)
                    } catch (th: Throwable) {
                        cancellationException = if (th is CancellationException) th else null
                        throw th
                    } finally {
                        singleTapGestureDetector.end(secondEvents, cancellationException != null)
                    }
                    Log.d(logTag, "zoom singleTapGestureDetector.onGestureEnded finished (slow secondDown path)")
                } else {
                    Log.d(logTag, "zoom singleTap skipped: singleTapGestureDetector is null (slow secondDown path)")
                }
            } else {
                // Consuming the second down marks it as handled for other handlers. From here on,
                // only the zoom detector sees this gesture.
                maybeSecondDown.consume()
                // current holds the last change processed, so end gets the latest position. If the
                // loop exits at once, end gets the second down itself.
                var current = maybeSecondDown
                var cancellationException = false
                try {
                    Log.d(
                        logTag,
                        "zoom doubleTapQuickZoom path timeDeltaMs=$timeDeltaMs (<= quickZoomTimeoutMs=$doubleTapTimeoutMs) singleTapGestureDetector NOT invoked for this gesture (second down consumed by zoom)"
                    )
                    updateGestureState(gestureType)
                    zoomGestureDetector.start(listOf(maybeSecondDown))
                    // Follow the second pointer until it lifts, disappears or the scope stops.
                    while (scope.isActive) {
                        val event = awaitPointerEvent(PointerEventPass.Main)
                        // Changes from other pointers are ignored. An event with no change for
                        // this pointer id ends the loop.
                        val change = event.changes.firstOrNull { it.id == maybeSecondDown.id } ?: break
                        // The up change is neither passed to update nor stored in current.
                        if (change.changedToUp()) {
                            break
                        }
                        // update is called only on movement, but events where the pointer does not
                        // move are still consumed below.
                        if (change.positionChange() != Offset.Zero) {
                            zoomGestureDetector.update(listOf(change))
                        }
                        change.consume()
                        current = change
                    }
                } catch (th: Throwable) {
                    cancellationException = th is CancellationException
                    throw th
                } finally {
                    // end receives the last followed change and whether a CancellationException
                    // stopped the loop.
                    zoomGestureDetector.end(listOf(current), cancellationException)
                }
            }
        }
    }
}
