/*
 * Lays out a list of items as a strip along one axis, each item sized to a fraction of the
 * container and the strip shifted by a drag offset held in a remembered AdvancedPagerState. On
 * every recomposition the composable checks its arguments, copies its parameters into that state
 * and adds the state's input modifier. The measure policy then sizes all items, writes the item
 * size back into the state and places only the items that overlap the container. After composition
 * an effect snaps the state to the initial index, and the listener turns a chosen index into a
 * callback with the item at that index.
 */
package net.fenriria.app.ui.reader.widget

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Gives the maximum size along the main axis, which becomes the container's main-axis size.
 */
private fun Constraints.dimension(
    orientation: Orientation
) = when (orientation) {
    Orientation.Horizontal -> maxWidth
    Orientation.Vertical -> maxHeight
}

private fun Constraints.toLooseConstraints(
    orientation: Orientation,
    itemFraction: Float
): Constraints {
    // The main-axis size is fixed to a fraction of the container, for example a 1080 max width at
    // fraction 0.5 gives 540; the cross axis keeps its maximum but drops its minimum to 0.
    val dim = (dimension(orientation) * itemFraction).roundToInt()
    return when (orientation) {
        Orientation.Horizontal -> copy(minWidth = dim, maxWidth = dim, minHeight = 0)
        Orientation.Vertical -> copy(minWidth = 0, minHeight = dim, maxHeight = dim)
    }
}


/**
 * The main axis takes the given dimension and the cross axis takes the largest placeable, or 0
 * when the list is empty.
 */
private fun List<Placeable>.getSize(
    orientation: Orientation,
    dimension: Int
) = when (orientation) {
    Orientation.Horizontal -> {
        val maxCrossSize = maxByOrNull { it.height }?.height ?: 0
        IntSize(dimension, maxCrossSize)
    }
    Orientation.Vertical -> {
        val maxCrossSize = maxByOrNull { it.width }?.width ?: 0
        IntSize(maxCrossSize, dimension)
    }
}

typealias ItemSelectListener = (index: Int) -> Unit

/**
 * Keeps only the velocity component along the paging axis.
 */
internal fun VelocityTracker.calculateVelocity(
    orientation: Orientation
) = when (orientation) {
    Orientation.Horizontal -> calculateVelocity().x
    Orientation.Vertical -> calculateVelocity().y
}

/**
 * Keeps only the pointer movement along the paging axis.
 */
internal fun PointerInputChange.calculateDragChange(
    orientation: Orientation
) = when (orientation) {
    Orientation.Horizontal -> positionChange().x
    Orientation.Vertical -> positionChange().y
}


/**
 * Has no keys, so the same state object lasts for as long as this call site stays in the
 * composition.
 */
@Composable
private fun rememberAdvancedPagerState() = remember { AdvancedPagerState() }

@Composable
fun <T> AdvancedPager(
    items: List<T>,
    modifier: Modifier,
    orientation: Orientation = Orientation.Horizontal,
    initialIndex: Int = 0,
    itemFraction: Float = 1f,
    itemSpacing: Dp = 0.dp,
    overshootFraction: Float = 0.5f,
    onItemSelect: (T) -> Unit = {},
    contentFactory: @Composable (T) -> Unit
) {
    // An empty list fails here, because lastIndex is -1 and no index is both at least 0 and at
    // most -1.
    require(initialIndex >= 0 && initialIndex <= items.lastIndex) {
        "Initial index out of bound"
    }
    require(itemFraction > 0f && itemFraction <= 1f) {
        "Item fraction must in (0f, 1F] range"
    }
    require(overshootFraction > 0f && overshootFraction <= 1f) {
        "Overshoot fraction must in (0f, 1f] range "
    }

    val scope = rememberCoroutineScope()
    // These fields are assigned again on every recomposition, so the state always reflects the
    // latest parameters.
    val state = rememberAdvancedPagerState().apply {
        this.currentIndex = initialIndex
        this.orientation = orientation
        this.numberOfItems = items.size
        this.itemFraction = itemFraction
        this.overshootFraction = overshootFraction
        this.itemSpacing = LocalDensity.current.run { itemSpacing.toPx() }
        // Remembered with onItemSelect and items as keys, so the index-to-item lambda is rebuilt
        // only when either of them changes.
        this.listener = remember(onItemSelect, items) {
            { index: Int -> onItemSelect(items[index]) }
        }
        this.scope = scope
    }
    val inputModifier = modifier
        .clipToBounds()
        .then(state.inputModifier)

    val measurePolicy = remember(orientation, itemFraction, state, items) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                val containerDimension = constraints.dimension(orientation)
                val containerConstraints = constraints.toLooseConstraints(orientation, itemFraction)
                val placeables = measurables.map { it.measure(containerConstraints) }
                val size = placeables.getSize(orientation, containerDimension)
                val itemDimension = (containerDimension * state.itemFraction).roundToInt()
                // The state stores this size during measurement, so it only holds a value after
                // the first measure pass.
                state.itemDimension = itemDimension
                val halfItemDimension = itemDimension / 2
                return layout(size.width, size.height) {
                    // Centres the first item when the drag offset is 0: with a 1000 container and
                    // an 800 item, startOffset is 100.
                    val startOffset = containerDimension / 2 - halfItemDimension
                    val dragOffset = state.dragOffset.value
                    val roundedDragOffset = dragOffset.roundToInt()
                    val distance = state.itemSpacing.roundToInt()
                    val itemDimensionWithSpace = itemDimension + state.itemSpacing
                    // Only place the items that are at least partly inside the container
                    val firstIndex = ceil((dragOffset - itemDimension - startOffset) / itemDimensionWithSpace)
                        .toInt()
                        .coerceAtLeast(0)
                    val lastIndex = ((containerDimension + dragOffset - startOffset) / itemDimensionWithSpace)
                        .toInt()
                        .coerceAtMost(items.lastIndex)
                    for (index in firstIndex..lastIndex) {
                        // Each item is shifted by the item size plus the rounded spacing per
                        // index, then moved back by the drag offset.
                        val offset = (itemDimension + distance) * index - roundedDragOffset + startOffset
                        val placeable = placeables[index]
                        when (orientation) {
                            Orientation.Horizontal -> placeable.place(x = offset, y = 0)
                            Orientation.Vertical -> placeable.place(x = 0, y = offset)
                        }
                    }
                }
            }
        }
    }

    // Every item is composed and measured, but the loop above places only the visible range.
    Layout(
        content = {
            items.forEach { item ->
                Box(
                    modifier = when (orientation) {
                        // Each box fills the main axis, so it takes the fixed main-axis size set
                        // by toLooseConstraints, and the item is centred inside it.
                        Orientation.Horizontal -> Modifier.fillMaxWidth()
                        Orientation.Vertical -> Modifier.fillMaxHeight()
                    },
                    contentAlignment = Alignment.Center
                ) {
                    contentFactory(item)
                }
            }
        },
        modifier = inputModifier,
        measurePolicy = measurePolicy
    )
    // Runs after composition and runs again whenever the items or initialIndex change.
    LaunchedEffect(items, initialIndex) {
        state.snapTo(initialIndex)
    }
}
