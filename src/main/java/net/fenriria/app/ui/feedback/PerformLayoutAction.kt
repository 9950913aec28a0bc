/*
 * Performs the placement step of a custom layout by handing the placement scope, the measurables
 * and the placeable map it was given at construction to the Measurer2. The map is shared by
 * reference, so the measurer sees whatever entries it holds at placement time.
 */
package net.fenriria.app.ui.feedback

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class PerformLayoutAction(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables, placeableMap)
    }
}
