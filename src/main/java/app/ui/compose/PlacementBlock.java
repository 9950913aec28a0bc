/*
 * Placement step of the constraint layout. invoke takes the placement receiver and asks the
 * ConstraintMeasurer to lay out the child list with the map that ConstraintMeasurePolicy passed to
 * performMeasure. It therefore places what that measure pass recorded.
 */
package app.ui.compose;

import java.util.LinkedHashMap;
import java.util.List;

import app.constraint.ConstraintMeasurer;
import app.function.Function1;
import app.kt.Lambda;
import app.kt.Unit;
import app.layout.Placeable;

public final class PlacementBlock extends Lambda implements Function1 {
    public final int caseId;
    public final ConstraintMeasurer placer;
    public final List placeables;
    public final LinkedHashMap placements;

    public PlacementBlock(ConstraintMeasurer constraintMeasurer, List placeables, LinkedHashMap linkedHashMap, int i) {
        // Arity 1, matching the single argument that invoke takes.
        super(1);
        this.caseId = i;
        this.placer = constraintMeasurer;
        this.placeables = placeables;
        this.placements = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable placeable = (Placeable) obj;
        this.placer.performLayout(placeable, this.placeables, this.placements);
        return Unit.INSTANCE;
    }
}
