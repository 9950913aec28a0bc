/*
 * Suspension state for IntentOpener.openIntent. invokeSuspend keeps the resumed value in result,
 * sets the sign bit of label and calls openIntent again with null arguments, so name and pending
 * are read back from here.
 */
package app.open;

import aj.c_2;

/** openIntent 的续运状态。 */
public final class PendingContinuation extends c_2 {
    public String name;
    public PendingPixivOpen pending;
    public int label;
    public final IntentOpener owner;
    public Object result;

    public PendingContinuation(IntentOpener owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.openIntent(null, null, null, null, null, this);
    }
}
