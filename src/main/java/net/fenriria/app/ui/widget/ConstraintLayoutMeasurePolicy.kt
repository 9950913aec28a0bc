/*
 * Measures a ConstraintLayout's children through the measurer with the inline constraint set, then
 * returns a layout of the computed size. The measurer fills a map of placeables, which is handed
 * to the placement block, so measurement must finish before placement runs. The two state reads
 * subscribe this pass to content recompositions and to helper changes.
 */
package net.fenriria.app.ui.widget

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.compose.ui.layout.Placeable

class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
): MeasurePolicy {

  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {

    // Created anew on each pass, so placement never sees placeables from an earlier measurement.
    val placeableMap = mutableMapOf<Measurable, Placeable>()

    // Reading the state ties this measurement to content recompositions.
    contentTracker.value

    val size =
        measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel,
        )

    // Reading the state lets a change of the scope helpers request a remeasure.
    remeasureRequesterState.value

    return layout(
        width = size.width,
        height = size.height,
        placementBlock = ConstraintLayoutPlacement(measurer, measurables, placeableMap),
    )
  }
}
