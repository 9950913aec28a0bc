/*
 * Continuation frame for IdleState.awaitGesture. When resumed it stores the result, sets the sign
 * bit of label and calls awaitGesture again with itself, passing null for the other arguments.
 */
package app.tasks;

public final class ResumeContinuationA extends app.suspend.ContinuationImpl {
    public app.input.PointerInputState state;
    public app.input.GestureScope scope;
    public int label;
    public Object result;

    public ResumeContinuationA(app.continuations.Continuation completion) {
        super(completion);
    }

    @Override // app.suspend.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return IdleState.awaitGesture(null, null, this);
    }
}
