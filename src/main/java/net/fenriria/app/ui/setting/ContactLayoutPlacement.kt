/*
 * Placement callback that passes the stored measurables and already measured placeables to
 * Measurer2.performLayout, which places them in the given placement scope.
 */
package net.fenriria.app.ui.setting

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import androidx.compose.ui.layout.Measurable

internal class ContactLayoutPlacement(
    private val measureScope: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable>
) : Function1<Placeable.PlacementScope, kotlin.Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measureScope.performLayout(scope, measurables, placeableMap)
    }
}
