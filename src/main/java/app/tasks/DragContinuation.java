/*
 * Holds the saved locals and resume label for a suspended DragOwner.performDrag call. On
 * resumption it stores the result, sets the label's high bit and re-enters performDrag with itself
 * as the continuation.
 */
package app.tasks;

public final class DragContinuation extends aj.c_2 {

    public LayoutState state;
    public jj.v_2 floatRef;
    public float amount;
    public Object result;
    public int label;
    public final DragOwner owner;

    public DragContinuation(DragOwner dragowner, aj.c_2 completion) {
        super(completion);
        owner = dragowner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // marks the call as a resumption of this continuation
        label = 0x80000000 | label;
        return DragOwner.performDrag(owner, null, null, 0.0F, 0.0F, this);
    }
}
