/*
 * Reads a StageState: variant 0 returns the limit, variant 1 returns whether current is still
 * below the limit, and any other variant returns whether current is above zero.
 */
package app.hub;

import app.function.Function0;

import app.translate.stages.StageState;

public final class StateCheckFunction implements Function0 {
    public final int variant;
    public final StageState state;

    public StateCheckFunction(StageState stageState, int i) {
        this.variant = i;
        this.state = stageState;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.state.limit.get();
            case 1:
                StageState stageState = this.state;
                // Current 3 with limit 5 gives true, and equal values give false.
                return Boolean.valueOf(stageState.current.get() < stageState.limit.get());
            default:
                return Boolean.valueOf(this.state.current.get() > 0);
        }
    }
}
