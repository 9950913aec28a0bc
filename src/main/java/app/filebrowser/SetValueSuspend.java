/*
 * Wraps a single boolean hand-off as a suspend lambda: kinds 0 and 1 write value into a
 * MutableState, and kind 2 passes it to a Function1. invoke(scope, continuation) builds a fresh
 * instance through create and runs its body once with Unit, returning Unit without suspending.
 */
package app.filebrowser;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SetValueSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Holds a MutableState for kinds 0 and 1 and a Function1 for kind 2. invokeSuspend casts it by
     * kind, so the two must match.
     */
    public final Object target;
    public final boolean value;

    /**
     * Always makes a kind 2 instance, and it is the only constructor that takes a Function1
     * target.
     */
    public SetValueSuspend(Function1 target, boolean value, Continuation completion) {
        super(2, completion);
        this.kind = 2;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies kind, target and value onto a new instance bound to the given continuation,
        // ignoring the first argument. Kinds other than 0 and 1 are rebuilt through the Function1
        // constructor and so become kind 2.
        switch (kind) {
            case 0: {
                MutableState mutableState = (MutableState) target;
                return new SetValueSuspend(value, mutableState, continuation, 0);
            }
            case 1: {
                MutableState mutableState2 = (MutableState) target;
                return new SetValueSuspend(value, mutableState2, continuation, 1);
            }
            default:
                return new SetValueSuspend((Function1) target, value, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                SetValueSuspend setValue = (SetValueSuspend) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                setValue.invokeSuspend(unit);
                return unit;
            case 1:
                SetValueSuspend setValue2 = (SetValueSuspend) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                setValue2.invokeSuspend(unit2);
                return unit2;
            default:
                SetValueSuspend setValue3 = (SetValueSuspend)create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                setValue3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result is checked with kotlin.ResultKt.throwOnFailure first, so a
                // failed result is rethrown and the state is left unchanged.
                kotlin.ResultKt.throwOnFailure(obj);
                ((MutableState) target).setValue(value);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ((MutableState) target).setValue(value);
                return unit;
            // Kind 2 passes value, boxed to a Boolean, to the Function1 target after the same
            // failure check.
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ((Function1) target).invoke(value);
                return unit;
        }
    }

    /**
     * Takes kind from the caller; create passes 0 or 1 here, the kinds that expect a MutableState
     * target.
     */
    public SetValueSuspend(boolean value, MutableState target, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.value = value;
        this.target = target;
    }
}
