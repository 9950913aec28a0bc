/*
 * Resumable continuation for ReaderState.emit: on resume it stores the incoming value, sets the
 * sign bit of stateFlags and calls owner.emit again, passing itself.
 */
package app.history.ui;

import coroutines.Continuation;
import suspension.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final ReaderState owner;
    public Object result;
    public int stateFlags;

    public EmitContinuation(ReaderState owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
