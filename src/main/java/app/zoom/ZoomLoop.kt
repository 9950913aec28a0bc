/*
 * Runs a pinch-zoom loop over batches of pointer changes read from event. Each batch yields a
 * scale from two g4_2.g measurements, and these scales are multiplied together until the gesture
 * passes the threshold taken from event. After that, each scale other than 1 goes to zoomSetter
 * with the centroid, and changes that moved get a(). The loop ends when any change reports b(),
 * when a batch is empty or when no change has d set.
 */
package app.zoom

import app.tasks.f4_2
import app.tasks.g4_2
import app.tasks.LambdaAdapter
import g2.b_2
import u2.i0_2
import u2.l_2
import u2.m_2
import u2.t_2
import kotlin.math.abs

class ZoomLoop(private val zoomSetter: LambdaAdapter) {
    suspend fun zoom(event: i0_2) {
        val threshold = event.i().f()
        var nextZoom = 1.0f
        var gesture = false
        f4_2.b(event, 2)
        while (true) {
            val changes: l_2 = event.c(m_2.Main)
            val anyPointersUpChecked = changes.a.any { it.b() }
            if (!anyPointersUpChecked) {
                val currChange1R = g4_2.g(changes, true)
                val currChange2R = g4_2.g(changes, false)
                // This is the ratio of the two measurements; for example, 120 and 100 give 1.2. A
                // zero on either side yields 1 instead of a zero or infinite scale.
                val nextScale = if (currChange1R == 0.0f || currChange2R == 0.0f) 1.0f else currChange1R / currChange2R
                // zooming only starts once the accumulated scale has moved past the threshold
                if (!gesture) {
                    nextZoom *= nextScale
                    val currZoomDist = g4_2.g(changes, false)
                    // Example: a threshold of 10, an accumulated zoom of 1.2 and a measurement of
                    // 100 give 0.2 × 100 = 20 > 10, so zooming starts; gesture never returns to
                    // false.
                    if (abs(1 - nextZoom) * currZoomDist > threshold) gesture = true
                }
                if (gesture) {
                    val gestureZoomCentroid = g4_2.f(changes, false)
                    val isNextScaleDefined = nextScale != 1f
                    if (isNextScaleDefined) zoomSetter.invoke(b_2(gestureZoomCentroid), nextScale)
                    val changeIterator = changes.a.iterator()
                    while (changeIterator.hasNext()) {
                        val x = changeIterator.next()
                        val positionChange = t_2.h(x, false)
                        if (!b_2.c(positionChange, 0L)) {
                            x.a()
                        }
                    }
                }
            }

            if (anyPointersUpChecked || changes.a.isEmpty()) {
                break
            }
            val move = changes.a.any { it.d }
            if (!move) {
                break
            }
        }
    }
}
