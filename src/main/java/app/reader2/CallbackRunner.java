/*
 * Wraps a HubNicknameResultHandler as a coroutine body that calls it once with null and then
 * finishes. The two label values run identical code; the label only decides which value create
 * passes on. invoke creates a new copy for each call and runs it straight away, returning Unit.
 */
package app.reader2;

import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.function.Function2;
import app.lang.Unit;
import app.ui2.HubNicknameResultHandler;

public final class CallbackRunner extends SuspendLambda implements Function2 {
    public final int label;
    public final HubNicknameResultHandler callback;

    /**
     * Any label is accepted here, but create maps it back to either 0 or 1 for every copy.
     */
    public CallbackRunner(final HubNicknameResultHandler hubNicknameResultHandler, final Continuation continuation, final int label) {
        super(2, continuation);
        this.label = label;
        this.callback = hubNicknameResultHandler;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Label 0 stays 0 and every other label becomes 1; for example, a runner built with 5
        // produces copies with label 1.
        switch (this.label) {
            default: {
                return new CallbackRunner(this.callback, continuation, 1);
            }
            case 0: {
                return new CallbackRunner(this.callback, continuation, 0);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.label) {
            default: {
                final CallbackRunner callbackRunner = (CallbackRunner)this.create(o, (Continuation)o2);
                final Unit unit = Unit.INSTANCE;
                callbackRunner.invokeSuspend(unit);
                return unit;
            }
            case 0: {
                final CallbackRunner callbackRunner2 = (CallbackRunner)this.create(o, (Continuation)o2);
                final Unit unit2 = Unit.INSTANCE;
                callbackRunner2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int label = this.label;
        final Unit unit = Unit.INSTANCE;
        final HubNicknameResultHandler callback = this.callback;
        switch (label) {
            default: {
                final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(o);
                // The body never suspends, so invokeSuspend always returns Unit rather than the
                // suspended marker.
                callback.invoke(null);
                return unit;
            }
            case 0: {
                final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(o);
                callback.invoke(null);
                return unit;
            }
        }
    }
}
