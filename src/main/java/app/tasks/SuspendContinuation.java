/*
 * Resumes a suspended SuspendSteps.execute call: it stores the incoming result, sets the sign bit
 * of flags, then re-enters execute with this continuation carrying that state.
 */
package app.tasks;

import app.coroutines.TaskContinuation;
import app.coroutines.impl.ContinuationBase;
import app.lang.ObjectHolder;

public final class SuspendContinuation extends ContinuationBase {
    public int flags;
    public Object result;
    public ObjectHolder owner;

    public SuspendContinuation(TaskContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return SuspendSteps.execute(null, null, this);
    }
}
