/*
 * Three suspend helpers pass a scale and an item on to other state. One hands them to the tile's
 * c_2. One applies a positive scale through I, and on zero it passes an r0_2 to m0_2.a. The third
 * keeps passing new s8_2 objects while its scope is active.
 */
package app.ui.zoom

import app.ui.s8_2
import j6.CollectionItem
import k1.q
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.state3.c_2
import app.state3.d_2
import app.state3.m0_2
import app.state3.o1_2
import app.state3.r0_2
import app.state3.x0_2
import kotlin.coroutines.coroutineContext

internal suspend fun zoomUpdateFromTile(
    tile: ZoomTile,
    scale: Float,
    item: w.j,
) {
    (tile.c as c_2).d(scale, item)
}

internal suspend fun zoomUpdateFromState(
    receiver: x0_2,
    scale: Float,
    item: CollectionItem,
) {
    // A negative scale matches neither branch and does nothing.
    if (scale > 0.0f) {
        receiver.I(scale, receiver.b.value)
    }
    if (scale == 0.0f) {
        val state: o1_2? = receiver.e
        // Returns early when there is no o1_2, or when both c and b already hold this item.
        if (state == null || (receiver.c.value == item && receiver.b.value == item)) {
            return
        }
        m0_2.a(receiver.l, r0_2(receiver, item, state, null))
    }
}

internal suspend fun zoomUpdateLoop(
    scope: CoroutineScope,
    state: o1_2,
) {
    // Read once from the scope's context and reused for every frame.
    val scale = d_2.q(scope.coroutineContext)
    // Each pass builds a new s8_2 with the same scale until the scope is cancelled.
    while (scope.isActive) {
        val zoomTask = s8_2(state, scale)
        // Uses this function's own coroutineContext, not the scope's.
        q.x(coroutineContext).a(zoomTask)
    }
}
