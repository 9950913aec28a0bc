/*
 * Continuation for PieceState.handlePointer: on resume it keeps the delivered value in result,
 * sets the top bit of state and re-enters handlePointer with itself.
 */
package app.actions;

import app.suspend.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object result;
    public int state;
    public final PieceState owner;

    public SuspendStateMachine(PieceState owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.handlePointer(null, null, this);
    }
}
