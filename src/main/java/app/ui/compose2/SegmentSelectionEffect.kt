package app.ui.compose2

/**
 * Pointer handler that tracks the pressed segment and selects it on release.
 */
fun segmentSelectionEffect(
    dragBounds: DragBounds,
    segmentWidth: Int,
    pointerInputScope: u2.x_2
): suspend u2.i0_2.() -> Unit = {
    val down = a0.f4_2.b(this, 3)
    dragBounds.pressedIndex = segmentIndexAt(pointerInputScope, dragBounds, down)
    val pressedOnSelected = dragBounds.pressedIndex == dragBounds.selectedIndex

    // Bounds of the pressed segment
    val left = dragBounds.pressedIndex.toFloat()
    val width = segmentWidth.toFloat()
    val right = (dragBounds.pressedIndex + 1) * width
    val containerHeight = (this.f.y and 0xffffffffL).toInt().toFloat()
    val segmentBounds = g2.c_2(left * width, 0f, right, containerHeight)

    if (pressedOnSelected) {
        // The selected segment was pressed: follow the pointer while it is dragged
        a0.o0_2.e(this, down.a, { change: u2.u_2 ->
            dragBounds.pressedIndex = segmentIndexAt(pointerInputScope, dragBounds, change)
        })
        if (dragBounds.pressedIndex != dragBounds.selectedIndex) {
            dragBounds.onSegmentSelected(dragBounds.pressedIndex)
        }
        dragBounds.pressedIndex = -1
    } else {
        // Bounds span the pressed segment. For example, with pressedIndex 2 and width 100 they run
        // from 200f to 300f.
        val release = findEnabledSegment(segmentBounds)
        if (release != null) {
            // The selection fires only when the release completes inside those bounds.
            dragBounds.onSegmentSelected(dragBounds.pressedIndex)
        }
        // -1 clears the pressed state whether or not a selection fired.
        dragBounds.pressedIndex = -1
    }
}
