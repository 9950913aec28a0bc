/*
 * A light grey 100dp box that turns vertical drags into a value held within [-100, 100], shown
 * rounded in its centre, while taking part in nested scrolling. Each drag delta is first offered
 * to nested-scroll parents through the dispatcher. The part they leave is applied through
 * onNewDelta, and the result is reported back as post-scroll. The box's own connection also feeds
 * descendants' leftover vertical scroll into the same onNewDelta, so both paths share one clamp
 * and one state.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun Example() {
	// Current value, starting at 0; every change goes through onNewDelta.
	val state = remember { mutableStateOf(0f) }
	// Applies the delta within [-100, 100] and returns the part that was consumed
	val onNewDelta = remember<(Float) -> Float>(-100f) {
		{ delta ->
			val nestedScrollDelta = state.value
			state.value = (state.value + delta).coerceIn(-100f, 100f)
			// With the value at 90 and a delta of 25, the value becomes 100 and 10 is returned,
			// leaving 15 unconsumed.
			state.value - nestedScrollDelta
		}
	}
	// Must be the same instance passed to nestedScroll below so that its dispatch calls reach the
	// parents.
	val dispatcher = remember { NestedScrollDispatcher() }
	val connection = remember {
		object : NestedScrollConnection {
			/**
			 * Pre-scroll and both fling callbacks keep the default behaviour, which consumes
			 * nothing.
			 */
			override fun onPreScroll(
				available: Offset,
				source: NestedScrollSource,
			): Offset = super.onPreScroll(available, source)

			override fun onPostScroll(
				consumed: Offset,
				available: Offset,
				source: NestedScrollSource,
			): Offset {
				// Takes only the vertical remainder a descendant left over and reports zero
				// horizontal consumption.
				return Offset(0f, onNewDelta(available.y))
			}

			override suspend fun onPreFling(available: Velocity): Velocity =
				super.onPreFling(available)

			override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
				super.onPostFling(consumed, available)
		}
	}
	val modifier = Modifier
		.size(100.dp)
		.background(Color.LightGray)
		.nestedScroll(connection, dispatcher)
		.draggable(
			state = rememberDraggableState { deltaY ->

				// nested scroll: dispatch PreScroll. Will call onPreScroll
				val consumedPreScroll = dispatcher.dispatchPreScroll(Offset(0f, deltaY), NestedScrollSource.Drag)

				// The part of the drag the parents did not take before this box scrolls.
				val leftPreScroll = deltaY - consumedPreScroll.y

				// Example: deltaY 30, parents take 10, leftover 20, value 95; this consumes 5, so
				// post-scroll reports 15 consumed and 15 still available.
				val consumed = onNewDelta(leftPreScroll)

				// nested scroll: dispatch post scroll with that info. will call onPostScroll.
				dispatcher.dispatchPostScroll(
					Offset(0f, consumed) + consumedPreScroll,
					Offset(0f, leftPreScroll - consumed),
					NestedScrollSource.Drag
				)

			},
			orientation = Orientation.Vertical
		)
	Box(modifier, contentAlignment = Alignment.TopStart) {
		// Rounds to the nearest whole number only for display; the stored value stays fractional.
		Text("State: ${state.value.roundToInt()}", Modifier.align(Alignment.Center))
	}
}

@Composable @Preview
fun ExamplePreview() = Example()
