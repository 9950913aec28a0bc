/*
 * Suspension frame for TileLoadingState.awaitTransform, whose fields hold the gesture scope,
 * holder, function, progress target, last pointer change and progress for that call. invokeSuspend
 * stores the resumed value, sets the sign bit of suspendFlags and calls awaitTransform again,
 * passing this frame.
 */
package app.tasks;

import app.continuation.Continuation;
import app.continuation.impl.ContinuationImpl;
import app.function.Function2;
import app.input.GestureScope;
import app.input.PointerInputChange;
import app.runtime.ByteProgress;

public final class ZoomSuspendState extends ContinuationImpl {
    public GestureScope layoutState;
    public LayoutHolder stateHolder;
    public Function2 sourceFlow;
    public ByteProgress target;
    public PointerInputChange lastPosition;
    public float progress;
    public Object pendingValue;
    public int suspendFlags;

    public ZoomSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingValue = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return TileLoadingState.awaitTransform(null, 0L, null, this);
    }
}
