/*
 * Suspend lambda that combines two boolean values with a logical OR. invoke builds a new instance
 * bound to the given continuation, copies both arguments into it and runs invokeSuspend at once,
 * so the receiver's own fields are never read. For example, false and true yield true, while false
 * and false yield false.
 */
package app.filebrowser;

import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import app.function.Function3;
import ui.Unit;

public final class BooleanPairSuspendLambda extends SuspendLambda implements Function3 {

    public boolean first;

    public boolean second;

    public BooleanPairSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean firstValue = (Boolean)obj;
        boolean secondValue = (Boolean)obj2;
        Continuation continuation = (Continuation)obj3;
        BooleanPairSuspendLambda booleanPairSuspendLambda = new BooleanPairSuspendLambda(3, continuation);
        booleanPairSuspendLambda.first = firstValue;
        booleanPairSuspendLambda.second = secondValue;
        return booleanPairSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean firstValue = this.first;
        boolean secondValue = this.second;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.C(obj);
        return firstValue || secondValue;
    }
}
