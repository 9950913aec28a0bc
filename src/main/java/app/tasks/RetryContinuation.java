/*
 * Suspension frame for SuspendOwner.retry: invokeSuspend saves the resumed value, sets the sign
 * bit of suspendFlags and calls retry again, passing this frame.
 */
package app.tasks;

import app.continuation.impl.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final SuspendOwner owner;
    public Object resumeValue;
    public int suspendFlags;

    public RetryContinuation(SuspendOwner suspendOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.retry(this);
    }
}
