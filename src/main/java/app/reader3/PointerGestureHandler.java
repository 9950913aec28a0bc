/*
 * Acts as a Compose PointerInputEventHandler. When run for a pointer input scope, it wraps the
 * stored long and the two-argument action in a LongArgumentAdapter tagged with a variant number,
 * then passes that adapter and the continuation to f4_2.d. The COROUTINE_SUSPENDED marker is
 * returned as is, and any other result is replaced by ui.q.a.
 */
package app.reader3;

import app.tasks.f4_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int variant;
    public final ij.e_2 action;
    public final long value;

    public PointerGestureHandler(int i, long j, ij.e_2 function2) {
        this.variant = i;
        this.action = function2;
        this.value = j;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(u2.x_2 pointerInputScope, yi.c_2 continuation) {
        // Variants 0, 1 and 2 pass their own number to the adapter, and any other value maps to 3.
        // For example, variant 7 behaves exactly like variant 3.
        switch (this.variant) {
            case 0:
                Object result = f4_2.d(pointerInputScope, null, new LongArgumentAdapter(0, this.value, this.action), continuation, 7);
                return result == zi.a_2.COROUTINE_SUSPENDED ? result : ui.q.a;
            case 1:
                Object result2 = f4_2.d(pointerInputScope, null, new LongArgumentAdapter(1, this.value, this.action), continuation, 7);
                return result2 == zi.a_2.COROUTINE_SUSPENDED ? result2 : ui.q.a;
            case 2:
                Object result3 = f4_2.d(pointerInputScope, null, new LongArgumentAdapter(2, this.value, this.action), continuation, 7);
                return result3 == zi.a_2.COROUTINE_SUSPENDED ? result3 : ui.q.a;
            default:
                Object result4 = f4_2.d(pointerInputScope, null, new LongArgumentAdapter(3, this.value, this.action), continuation, 7);
                return result4 == zi.a_2.COROUTINE_SUSPENDED ? result4 : ui.q.a;
        }
    }
}
