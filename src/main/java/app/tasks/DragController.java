/*
 * Drag gesture node that runs each drag through its DragBounds using a suspend lambda, and
 * launches the start and stop handlers in the node's coroutine scope. The enabled flag, both
 * handlers and the inverted flag are public fields that the constructor does not set.
 */
package app.tasks;

public final class DragController extends GestureController {

    public DragBounds dragBounds;
    public DragConfig config;
    public boolean enabled;
    public ij.f_2 startHandler;
    public ij.f_2 stopHandler;
    public boolean inverted;

    @Override
    public final Object drag(DragStep step, DragStep continuation)
    {
        Object result = dragBounds.drag(y.f1_2.UserInput, new NodeSuspendLambda(step, this, null, 2), continuation);
        // The suspension marker is passed straight back so the caller suspends. Any other result
        // means the drag finished, and the unit value is returned.
        if (result == zi.a_2.COROUTINE_SUSPENDED)
            return result;
        return ui.q.a;
    }

    @Override
    public final void onDragStarted(long l)
    {
        // A coroutine is launched only when n is true and the handler is not the shared
        // Gestures.start value, so the default handler launches nothing.
        if (n && !jj.l_2.a(startHandler, Gestures.start)) {
            uj.y_2 scope = K0();
            uj.z_2 start = uj.z_2.DEFAULT;
            uj.b0_2.v(scope, null, new NodeLaunchLambda(this, l, null, 0), 1);
        }
    }

    @Override
    public final void onDragStopped(DragStop stop)
    {
        if (n && !jj.l_2.a(stopHandler, Gestures.end)) {
            uj.y_2 scope = K0();
            uj.z_2 start = uj.z_2.DEFAULT;
            uj.b0_2.v(scope, null, new NodeSuspendLambda(this, stop, null, 3), 1);
        }
    }

    @Override
    public final boolean isEnabled()
    {
        return enabled;
    }

    public DragController(ij.c_2 canDrag, boolean active, c0.k interaction, DragConfig dragconfig)
    {
        super(canDrag, active, interaction, dragconfig);
    }
}
