/*
 * Zero-argument action that flips a Boolean MutableState and then sets the ConstraintSet's dirty
 * flag. The state must hold a non-null Boolean, because the value is unboxed before it is negated.
 */
package app.ui.compose;

import app.compose.runtime.MutableState;
import app.constraint.ConstraintSet;
import app.function.Function0;
import app.kt.Lambda;
import app.kt.Unit;

public final class ToggleAction extends Lambda implements Function0 {
    public final int caseId;
    public final MutableState state;
    public final ConstraintSet changeTracker;

    public ToggleAction(MutableState mutableState, ConstraintSet constraintSet, int i) {
        super(0);
        this.caseId = i;
        this.state = mutableState;
        this.changeTracker = constraintSet;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        state.setValue(!(Boolean) state.getValue());
        // Set on every call, right after the flip, so each toggle leaves the constraint set
        // flagged.
        changeTracker.dirty = true;
        return Unit.INSTANCE;
    }
}
