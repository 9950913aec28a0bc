/*
 * Continuation for CompositeGestureHandler.update, keeping the pointer change, the resume result
 * and the label across a suspension.
 */
package app.animation;

import app.gestures.CompositeGestureHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GestureUpdateContinuation extends ContinuationImpl {
    public u2.u_2 change;
    public Object result;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With label's sign bit set, update is re-entered as a resumption and takes its inputs
        // from this object.
        this.label |= Integer.MIN_VALUE;
        return CompositeGestureHandler.update(null, null, this);
    }

    public GestureUpdateContinuation(Continuation continuation) {
        super(continuation);
    }
}
