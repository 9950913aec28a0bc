/*
 * Lays out the breadcrumb strings as a horizontal row of rounded, colour-graded boxes, each
 * overlapping the one before it, and reports taps on them through `onElementSelected`. A
 * remembered `BreadcrumbsControlState` is refreshed with the inputs on every recomposition. The
 * measure policy reads its `dragOffset` to shift the row and writes back per-item right edges and
 * total content width. Each box selects itself on a tap or an accessibility click. A press during
 * which the drag offset changed selects nothing.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.theme.green200
import net.fenriria.app.ui.theme.green700
import net.fenriria.app.ui.theme.orange500

@Composable
internal fun BreadcrumbsControl(
    elementList: List<String>,
    onElementSelected: (value: String, index: Int) -> Unit,
    baseColor: Color = green700,
    toColor: Color = green200,
    highlightColor: Color = orange500,
    childPadding: Dp = 30.dp,
    modifier: Modifier = Modifier,
) {
    // Created once for this call site, then fields 56-63 are reassigned on every recomposition, so
    // the state always sees the latest list size, padding and callback.
    val state = remember { BreadcrumbsControlState() }
    state.apply {
        count = elementList.size
        padding = childPadding
        // The wrapper lambda is rebuilt only when the caller passes a different callback instance.
        this.onElementSelected = remember(onElementSelected) {
            { value, index ->
                onElementSelected(value, index)
            }
        }
        scope = rememberCoroutineScope()
    }
    // Keyed on the single remembered state, so the same policy is kept; it reads everything that
    // varies from `state` at measure time.
    val measurePolicy = remember(state) {
        MeasurePolicy { measurables, constraints ->
            // Don't constrain child views further, measure them with given constraints
            val width = constraints.maxWidth
            val height = constraints.maxHeight
            // Min width and height are zero, so children can be narrower or shorter than the
            // parent's minimum.
            val placeableConstraints = Constraints(maxWidth = width, maxHeight = height)
            var xPositions = mutableListOf<Int>()
            // This value is subtracted from every child's x in placement, so a positive offset
            // slides the row left.
            val xOffset = state.dragOffset.value.roundToInt()
            var xPos = 0
            var maxChildHeight = 0
            // Measure each child
            var placeables: MutableList<Placeable> = mutableListOf()
            measurables.forEachIndexed { index, measurable ->
                val placeable = measurable.measure(placeableConstraints)

                if (placeable.height > maxChildHeight) maxChildHeight = placeable.height
                // Each element after the first overlaps its predecessor by its own height; e.g.
                // widths 100, 120, 90 at height 40 give right edges 100, 180, 230.
                xPos += if (index == 0) placeable.width else (placeable.width - placeable.height)
                xPositions.add(xPos)

                placeables.add(placeable)
            }

            // Cumulative right edges from 81; with equal heights they match where each child
            // actually ends once placed.
            state.itemDimensions = xPositions
            state.contentWidth = xPos
            // `this` is the measure scope; it receives the tallest child's height in pixels.
            state.updatePressedScale(maxChildHeight, this)

            // Left edge of the next child before the drag shift; in the example above children
            // land at 0, 60 and 140.
            var sum =0
            // Set the size of the layout as big as it can
            layout(constraints.maxWidth, maxChildHeight) {
                // Place children in the parent layout
                for (index in placeables.indices) {
                    placeables[index].placeRelative(
                        sum - xOffset,
                        0
                    )
                    // Advances by width minus height, so the following child starts under this
                    // one's right end.
                    sum += placeables[index].width - placeables[index].height
                }
            }
        }
    }

    Layout(
        content = {
            elementList.forEachIndexed { index, it ->
                // Read the pressed element during composition
                state.pressedElement
                Box(
                    modifier = Modifier
                        .zIndex((state.count - index).toFloat())
                        .background(
                            Color(
                                red = (baseColor.red +
                                        index *
                                        ((toColor.red - baseColor.red) / state.count))
                                    .coerceIn(0f, 1f),
                                green = (baseColor.green +
                                        index *
                                        ((toColor.green - baseColor.green) / state.count))
                                    .coerceIn(0f, 1f),
                                blue = (baseColor.blue +
                                        index *
                                        ((toColor.blue - baseColor.blue) / state.count))
                                    .coerceIn(0f, 1f),
                            ),
                            RoundedCornerShape(15.dp)
                        )
                        .semantics(mergeDescendants = true) {
                            role = Role.Button
                            // Accessibility click path mirroring the tap handler; returning true
                            // reports it handled.
                            onClick {
                                state.onElementSelected.invoke(it, index)
                                true
                            }
                        }
                        .pointerInput(it, index) {
                            // The down is left unconsumed for the control's drag; a press that
                            // scrolled the elements selects nothing.
                            awaitEachGesture {
                                awaitFirstDown(requireUnconsumed = false)
                                val offset = state.dragOffset.value
                                // A null result means the press was cancelled; an unchanged offset
                                // means no drag scrolled the row in between.
                                if (waitForUpOrCancellation() != null && state.dragOffset.value == offset) {
                                    state.onElementSelected.invoke(it, index)
                                }
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The first element gets childPadding on the start side, and later ones get
                    // twice that.
                    ElementContent(
                        text = it,
                        modifier = Modifier
                            .padding(
                                start = if (index != 0) state.padding * 2 else state.padding,
                                top = 5.dp,
                                end = childPadding,
                                bottom = 5.dp
                            ),
                    )
                }
            }
        },
        modifier = modifier then state.inputModifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Single-line white caption text, centred and ellipsized when too long for its box.
 */
@Composable
private fun ElementContent(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.White,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.caption,
    )
}

/**
 * Five sample crumbs at full width, with a remembered callback that prints the selected value and
 * index.
 */
@Preview(showBackground = true)
@Composable
fun PreviewBreadcrumbControl() {
    val list = arrayListOf("All", "Family", "Holidays", "Sunday", "Photos")
    FenriRiaTheme {
        val onElementSelected: (String, Int) -> Unit = remember {
            { value: String, index: Int ->
                println("pressed value:$value, at index: $index")
            }
        }
        BreadcrumbsControl(
            elementList = list,
            onElementSelected = onElementSelected,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
