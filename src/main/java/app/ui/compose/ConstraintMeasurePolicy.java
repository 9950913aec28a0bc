/*
 * Measures a constraint-based layout by handing the incoming constraints, layout direction,
 * constraint set and child list to the shared ConstraintMeasurer, which returns a packed size. It
 * then wraps the same measurer, list and result map in a PlacementBlock, so placement runs on what
 * this measure pass recorded. Both MutableState fields are read only for the read itself; their
 * values are thrown away.
 */
package app.ui.compose;

import java.util.LinkedHashMap;
import java.util.List;

import app.compose.runtime.MutableState;

import app.kt.EmptySet;

import app.constraint.ConstraintMeasurer;
import app.constraint.ConstraintSet;

import app.graphics.LayoutDirection;

import app.layout.MeasurePolicy;
import app.layout.MeasureResult;
import app.layout.MeasureScope;

public final class ConstraintMeasurePolicy implements MeasurePolicy {
    public final int caseId;
    public final MutableState remeasureState;
    public final ConstraintMeasurer measurer;
    public final ConstraintSet constraintSet;
    public final MutableState contentState;

    public ConstraintMeasurePolicy(MutableState mutableState, ConstraintMeasurer constraintMeasurer, ConstraintSet constraintSet, MutableState mutableState2, int i) {
        this.caseId = i;
        this.remeasureState = mutableState;
        this.measurer = constraintMeasurer;
        this.constraintSet = constraintSet;
        this.contentState = mutableState2;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        LinkedHashMap map = new LinkedHashMap<>();
        // Read and discarded; in Compose a state read during measurement ties this measure to that
        // state, so the call has to stay even though the value is not used.
        this.remeasureState.getValue();
        LayoutDirection direction = measureScope.getLayoutDirection();
        ConstraintMeasurer measurer = this.measurer;
        ConstraintSet constraintSet = this.constraintSet;
        // A new map is made for each pass, filled through performMeasure and handed unchanged to
        // the placement block, so layout reads exactly this pass's results.
        long size = measurer.performMeasure(constraints, direction, constraintSet, list, map);
        this.contentState.getValue();
        // Case ids outside 0..3 share the last branch, which tags the placement block with 4
        int placementCase = caseId >= 0 && caseId <= 3 ? caseId : 4;
        PlacementBlock placementBlock = new PlacementBlock(this.measurer, list, map, placementCase);
        // Width sits in the high 32 bits of the packed size and height in the low 32, so (300L <<
        // 32) | 500 gives a 300 by 500 layout; EmptySet means no alignment lines are reported.
        return measureScope.layout((int) (size >> 32), (int) (size & 0xffffffffL), EmptySet.INSTANCE, placementBlock);
    }
}
