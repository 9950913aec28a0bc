/*
 * One pointer input handler class that picks its gesture logic by kind and returns Unit unless the
 * chosen detector suspends. Kind 0 feeds gestures to a ZoomLoop wrapped around a LambdaAdapter.
 * Kind 1 and any unlisted kind run tap detection, each with a different listener. Kind 2 runs a
 * TaskCoroutine inside a coroutineScope. firstArg and secondArg hold the two values that each kind
 * casts back to its own types.
 */
package app.actions;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.addserver.ServerListLambda;
import app.compose.MutableState;
import app.context.Continuation;
import app.core.Unit;
import app.coroutines.CoroutineBuilders;
import app.cover2.ArchiveLambda;
import app.database.query.PreferenceSource;
import app.function.Function1;
import app.function.Function2;
import app.hub.TaskCoroutine;
import app.input.InputTarget;
import app.intrinsics.CoroutineSingletons;
import app.pointer.PointerScope;
import app.reader2.SpreadTapScope;
import app.tasks.ErrorState;
import app.tasks.IdleState;
import app.tasks.LambdaAdapter;
import app.zoom.ZoomLoop;

public final class PointerInputWrapper implements PointerInputEventHandler {
    public final Object firstArg;
    public final int kind;
    public final Object secondArg;

    /**
     * Stores obj as secondArg and obj2 as firstArg, the reverse of the other constructor, so
     * callers must match the order each kind reads.
     */
    public PointerInputWrapper(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.secondArg = obj;
        this.firstArg = obj2;
    }

    public PointerInputWrapper(Object obj, Object obj2, int i) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        // kind is not checked: any value other than 0, 1 or 2 takes the default spread-tap branch.
        switch (this.kind) {
            case 0:
                Function1 onGesture = (Function1) this.firstArg;
                Function2 function2 = (Function2) this.secondArg;
                LambdaAdapter adapter = new LambdaAdapter(onGesture, function2, 9);
                Object gestureResult = IdleState.awaitGestures(pointerScope, new ZoomLoop(adapter, null), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit = Unit.INSTANCE;
                // Any result that is not the suspension marker collapses to Unit before the final
                // return.
                if (gestureResult != coroutineSingletons) {
                    gestureResult = unit;
                }
                return gestureResult == coroutineSingletons ? gestureResult : unit;
            case 1:
                MutableState state = (MutableState) this.secondArg;
                Function1 function1 = (Function1) this.firstArg;
                // The tap listener wraps secondArg as a MutableState and firstArg as a Function1.
                Object tapResult = ErrorState.detectTaps(pointerScope, null, new ServerListLambda(state, function1, 2), continuation, 7);
                return tapResult == CoroutineSingletons.COROUTINE_SUSPENDED ? tapResult : Unit.INSTANCE;
            case 2:
                InputTarget target = (InputTarget) this.secondArg;
                // TaskCoroutine gets the pointer scope itself, firstArg as a PreferenceSource and
                // secondArg as an InputTarget.
                Object scopeResult = CoroutineBuilders.coroutineScope(new TaskCoroutine(pointerScope, (PreferenceSource) this.firstArg, target, null, 9), continuation);
                return scopeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? scopeResult : Unit.INSTANCE;
            default:
                Function2 tapHandler = (Function2) this.secondArg;
                SpreadTapScope spreadTapScope = (SpreadTapScope) this.firstArg;
                Object spreadResult = ErrorState.detectTaps(pointerScope, null, new ArchiveLambda(tapHandler, spreadTapScope, 2), continuation, 7);
                return spreadResult == CoroutineSingletons.COROUTINE_SUSPENDED ? spreadResult : Unit.INSTANCE;
        }
    }
}
