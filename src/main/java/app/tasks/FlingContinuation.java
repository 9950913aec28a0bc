/*
 * Holds the suspended-call state for owner.a: the fields carry values across suspension.
 * invokeSuspend stores the result, sets label's top bit, and calls owner.a again with itself.
 */
package app.tasks;

public final class FlingContinuation extends aj.c_2 {
    public ui.c_2 continuation;
    public ij.a_2 block;
    public float velocity;
    public Object result;
    public int label;
    public final a0.p4_2 owner;

    public FlingContinuation(a0.p4_2 owner, aj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.a(null, null, this);
    }
}
