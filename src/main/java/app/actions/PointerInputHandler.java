/*
 * Pointer input handler that packs its state, block and onEvent into an SmbClient and lets the
 * scope feed it pointer events.
 */
package app.actions;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.context.Continuation;
import app.core.Unit;
import app.function.Function1;
import app.function.Function2;
import app.intrinsics.CoroutineSingletons;
import app.pointer.PointerScope;
import app.pointer.ReaderStateImpl;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final Function2 block;
    public final Function1 onEvent;
    public final PieceState state;

    public PointerInputHandler(PieceState state, Function2 block, Function1 onEvent) {
        this.state = state;
        this.block = block;
        this.onEvent = onEvent;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        SmbClient handler = new SmbClient(this.state, this.block, this.onEvent, null, 0);
        // The scope must be a ReaderStateImpl or the cast fails. A COROUTINE_SUSPENDED result is
        // passed back so the caller suspends; any other result becomes Unit.
        Object result = ((ReaderStateImpl) pointerScope).awaitPointerEvents(handler, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
