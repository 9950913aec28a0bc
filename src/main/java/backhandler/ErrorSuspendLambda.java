/*
 * Three-argument suspend lambda taking a flow collector, a Throwable and a continuation: each
 * invoke builds a fresh instance on the same holder and runs invokeSuspend at once, setting
 * holder.a to true. The error is not examined, so any error just raises the flag.
 */
package backhandler;

import jj.u_2;

import ui.Unit;

public final class ErrorSuspendLambda extends aj.SuspendLambda implements app.function.Function3 {
    public final u_2 holder;

    public ErrorSuspendLambda(u_2 flagRef, yi.Continuation continuation) {
        super(3, continuation);
        this.holder = flagRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        xj.j flow2 = (xj.j)obj;
        Throwable error = (Throwable)obj2;
        ErrorSuspendLambda suspendLambda = new ErrorSuspendLambda(holder, (yi.Continuation)obj3);
        Unit unit = Unit.a;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zi.CoroutineSingletons coroutineSingletons = zi.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.C(obj);
        holder.a = true;
        return Unit.a;
    }
}
