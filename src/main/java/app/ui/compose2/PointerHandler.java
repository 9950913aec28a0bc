/*
 * Bundles several pointer-input gesture handlers in one class: kind picks the handler body and
 * target supplies the object it works on. Each case starts a suspending call with the gesture
 * scope and continuation c, and returns the suspension marker unchanged so the caller suspends, or
 * ui.q.a once the call completes. Kind 0 drives the segmented control by splitting the scope's
 * width into equal segments, and computeIndex turns a pointer position into one of them.
 */
package app.ui.compose2;

import app.tasks.g4_2;

import app.ui.x2_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.task.a3_2;

import app.filebrowser.g2_2;

public final class PointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object target;

    public PointerHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    // maps the pointer x position to a segment index within the bounds
    public static final int computeIndex(final u2.x_2 gestureScope, final IndicatorState indicatorState, final u2.u_2 change) {
        // The high 32 bits of change.c are read as the x float and divided by the high 32 bits of
        // y as width. The quotient is multiplied by segmentCount(), truncated to int, and handed
        // to g_2.e with bounds 0 and segmentCount() - 1. For example, x 150 over width 300 with 3
        // segments gives 1.5, so 1.
        return com.bumptech.glide.g_2.e((int)(Float.intBitsToFloat((int)(change.c >> 32)) / (int)(((u2.j0_2)gestureScope).y >> 32)
                * indicatorState.segmentCount()), 0, indicatorState.segmentCount() - 1);
    }

    @Override
    public final Object invoke(final u2.x_2 gestureScope, final yi.c_2 c) {
        switch (this.kind) {
            case 6: {
                final Object w0 = ((u2.j0_2)gestureScope).W0(new x2_2((o0.s)this.target, null, 3), c);
                return (w0 == zi.a_2.COROUTINE_SUSPENDED) ? w0 : ui.q.a;
            }
            case 5: {
                final Object e = g4_2.e(gestureScope, new x2_2((y.i_2)this.target, null, 2), c);
                return (e == zi.a_2.COROUTINE_SUSPENDED) ? e : ui.q.a;
            }
            case 4: {
                final Object e2 = g4_2.e(gestureScope, new bg.u_2((w0.c_2)this.target, null, 3), c);
                return (e2 == zi.a_2.COROUTINE_SUSPENDED) ? e2 : ui.q.a;
            }
            case 3: {
                // Kind 3 wraps the target's tryShowContextMenu as a function reference and passes
                // it to the same x2_2 wrapper that kinds 5 and 6 use.
                final cl.n_2 function1 = new cl.n_2(1, (u0.g_2)this.target, u0.g_2.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 0, 10);
                final Object e3 = g4_2.e(gestureScope, new x2_2(function1, null, 1), c);
                return (e3 == zi.a_2.COROUTINE_SUSPENDED) ? e3 : ui.q.a;
            }
            case 2: {
                final z0.q0_2 node = (z0.q0_2)this.target;
                final e9.s s1 = node.A;
                final z0.o0_2 z = node.z;
                final a3_2 a3_2 = a3.m_2.y((u2.j0_2)gestureScope).A;
                final com.google.android.gms.internal.play_billing.g_2 g_2 = new com.google.android.gms.internal.play_billing.g_2(a3_2);
                final Object e4 = g4_2.e(gestureScope, new bg.u_2(g_2, s1, z, null, 4), c);
                return (e4 == zi.a_2.COROUTINE_SUSPENDED) ? e4 : ui.q.a;
            }
            case 1: {
                final Object h = uj.b0_2.h(new fl.g0_2(gestureScope, (k0.c0_2)this.target, null, 18), c);
                return (h == zi.a_2.COROUTINE_SUSPENDED) ? h : ui.q.a;
            }
            case 0: {
                final int width = (int)(((u2.j0_2)gestureScope).y >> 32);
                final IndicatorState indicatorState = (IndicatorState)this.target;
                // Integer division drops the remainder: width 301 with 3 segments gives 100. A
                // segmentCount of zero throws ArithmeticException.
                final int segmentWidth = width / indicatorState.segmentCount();
                final Object i = g4_2.i(gestureScope, new g2_2(segmentWidth, 2, indicatorState, gestureScope, null), c);
                return (i == zi.a_2.COROUTINE_SUSPENDED) ? i : ui.q.a;
            }
            // Every kind outside 0 to 6 runs this body.
            default: {
                final Object h2 = uj.b0_2.h(new bm.n1_2(gestureScope, (o0.w0_2)this.target, null, 15), c);
                return (h2 == zi.a_2.COROUTINE_SUSPENDED) ? h2 : ui.q.a;
            }
        }
    }
}
