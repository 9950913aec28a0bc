/*
 * Coroutine body that calls a plain Function0 and, by kind, returns its value, registers it as a
 * completion callback, or discards it. invoke always builds a fresh instance through create and
 * runs invokeSuspend on it at once with Unit; no branch suspends. MapComposables uses kind 0
 * together with runBlocking.
 */
package app.actions;

import app.context.Continuation;
import app.core.Unit;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.function.Function0;
import app.function.Function2;
import app.intrinsics.CoroutineSingletons;
import app.suspend.SuspendLambda;
import app.ui.CompletionCallback;

public final class SuspendAction extends SuspendLambda implements Function2 {
    public final int kind;
    public final Function0 action;

    public SuspendAction(Function0 function0, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps action and kind, except that kinds other than 0 and 1 become 2, which
        // takes the same default branches.
        switch (this.kind) {
            case 0:
                return new SuspendAction(this.action, continuation, 0);
            case 1:
                return new SuspendAction(this.action, continuation, 1);
            default:
                return new SuspendAction(this.action, continuation, 2);
        }
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                SuspendAction suspendAction = (SuspendAction) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // Only kind 0 returns what invokeSuspend produced, the action's own result; kinds
                // 1 and 2 return Unit.
                return suspendAction.invokeSuspend(unit);
            case 1:
                SuspendAction suspendAction2 = (SuspendAction) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                suspendAction2.invokeSuspend(unit2);
                return unit2;
            default:
                SuspendAction suspendAction3 = (SuspendAction) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                suspendAction3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                return function0.invoke();
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                // The action must return a Function0 or null, or the cast throws. The callback is
                // registered on the job found in this coroutine's context, so it runs when that
                // job completes rather than now.
                Function0 onDone = (Function0) function0.invoke();
                CoroutineBuilders.jobOf(getContext()).invokeOnCompletion(new CompletionCallback(2, onDone));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                function0.invoke();
                return unit;
        }
    }
}
