/*
 * Bridges a pointer-input block to a shared gesture routine. Each invoke hands the stored page
 * source, zoom state, pan handler, gesture scope and multi-touch hook to
 * AppContext.handleGestures, together with the pointer scope and continuation.
 */
package app.subsample;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.animation.GestureScope;
import app.animation.MultiTouchGesture;
import app.animation.PanGestureHandler;
import app.animation.ZoomGesture;
import crashreport.event.AppContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GestureHandler implements PointerInputEventHandler {
    public final PageSource owner;
    public final ZoomGesture state;
    public final PanGestureHandler config;
    public final GestureScope scope;
    public final MultiTouchGesture hook;

    public GestureHandler(PageSource owner, ZoomGesture state, PanGestureHandler config,
                          GestureScope scope, MultiTouchGesture hook) {
        this.owner = owner;
        this.state = state;
        this.config = config;
        this.scope = scope;
        this.hook = hook;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // The parameter named scope shadows the field, so the field has to be read through
        // this.scope here.
        GestureScope bridge = this.scope;
        MultiTouchGesture hook = this.hook;
        Object result = AppContext.handleGestures(scope, this.owner, this.state, this.config, bridge,
                hook, continuation);
        // If the routine suspended, the COROUTINE_SUSPENDED marker must be returned unchanged so
        // the coroutine machinery can resume later; any finished result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
