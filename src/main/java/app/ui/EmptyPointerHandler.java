/*
 * Supplies one shared instance, created in the static initializer, whose suspend invoke returns
 * Unit at once without awaiting or consuming any pointer events from the scope.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Pointer input handler that does nothing.
public final class EmptyPointerHandler implements PointerInputEventHandler {
  public static final EmptyPointerHandler INSTANCE;

  static {
    EmptyPointerHandler emptyPointerHandler = new EmptyPointerHandler();
    INSTANCE = emptyPointerHandler;
  }

  @Override
  public final Object invoke(PointerInputScope scope, Continuation continuation) {
    return Unit.INSTANCE;
  }
}
