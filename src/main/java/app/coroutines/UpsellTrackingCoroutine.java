/*
 * Runs one of two short analytics actions as a coroutine body, chosen by kind. Kind 0 records a
 * membership page view. Any other value records a first successful read if needed and then
 * persists a first_read_done flag. Neither body suspends, so invokeSuspend finishes in one call
 * and returns Unit.
 */
package app.coroutines;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.fenriria.app.analytics.BuglyAnalytics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpsellTrackingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Context context;

    public UpsellTrackingCoroutine(Context context, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new UpsellTrackingCoroutine(context, continuation, 0);
            default:
                return new UpsellTrackingCoroutine(context, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both kinds follow the same path: create a bound instance, then run it with Unit
                // as the starting result.
                return ((UpsellTrackingCoroutine) this.create(((CoroutineScope) obj), ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
            default:
                return ((UpsellTrackingCoroutine) this.create(((CoroutineScope) obj), ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result carries a failure, before any tracking happens.
                kotlin.ResultKt.throwOnFailure(obj);
                BuglyAnalytics.INSTANCE.trackMembershipPageShow(this.context);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                BuglyAnalytics.INSTANCE.trackFirstReadSuccessIfNeeded(this.context);
                Intrinsics.checkNotNullParameter(this.context, "context");
                // Writes first_read_done = true to the private membership_upsell preferences;
                // apply saves asynchronously, so the flag may reach disk only after this returns.
                this.context.getApplicationContext().getSharedPreferences("membership_upsell", 0).edit().putBoolean("first_read_done", true).apply();
                return Unit.INSTANCE;
        }
    }
}
