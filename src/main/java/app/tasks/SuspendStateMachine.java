/*
 * Continuation for ValueCollector.emit: invokeSuspend stores the resumed value in result, sets
 * label's sign bit, then calls owner.emit(null, this) again and returns its result.
 */
package app.tasks;

import app.coroutines.BaseContinuation;

public final class SuspendStateMachine extends BaseContinuation {
    public Object result;
    public int label;
    public final ValueCollector owner;

    public SuspendStateMachine(ValueCollector owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
