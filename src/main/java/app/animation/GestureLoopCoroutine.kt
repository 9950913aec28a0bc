/*
 * Runs one cycle of gesture handling. It first cancels and clears every job still held in the
 * shared handlerJobs array, then hands that array and the other detectors to
 * workFeedbackCoroutine. Because that call sits inside coroutineScope, this function returns only
 * after that work and any child coroutines it launches have finished.
 */
package app.animation

import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.subsample.PageSource
import app.work.workFeedbackCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import java.util.ArrayList

suspend fun PointerInputScope.gestureLoopCoroutine(
    handlerJobs: Array<Job?>,
    changes: ArrayList<PointerInputChange>,
    tapTimeout: Int,
    zoomGestureDetector: ZoomGesture?,
    singleTapGestureDetector: Gesture?,
    touchSlopController: PageSource,
    updateGestureState: PanGestureHandler,
    invokeOnGesture: MultiTouchGesture
) {
    Log.d("ComposeSubsamplingScaleImageGestures", "processGestures: forEachGesture new cycle")
    // Each slot is set to null after cancelling, so the array is empty when it is passed on below
    // to be filled again.
    for (i in handlerJobs.indices) {
        handlerJobs[i]?.cancel(null)
        handlerJobs[i] = null
    }
    coroutineScope {
        // The receiver PointerInputScope is passed as scope, not the CoroutineScope opened by
        // coroutineScope.
        workFeedbackCoroutine(
            handlerJobs = handlerJobs,
            changes = changes,
            scope = this@gestureLoopCoroutine,
            tapTimeout = tapTimeout,
            zoomGestureDetector = zoomGestureDetector,
            singleTapGestureDetector = singleTapGestureDetector,
            touchSlopController = touchSlopController,
            updateGestureState = updateGestureState,
            invokeOnGesture = invokeOnGesture
        )
    }
}
