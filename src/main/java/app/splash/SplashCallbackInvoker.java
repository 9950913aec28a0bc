/*
 * Function0 wrapper that invokes whatever Function0 sits in the shared ObjectRef at call time and
 * returns Unit.
 */
package app.splash;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;

public final class SplashCallbackInvoker implements Function0 {
    public final int kind;
    public final Ref.ObjectRef holder;

    public SplashCallbackInvoker(Ref.ObjectRef ref, int kind) {
        this.kind = kind;
        this.holder = ref;
    }

    @Override
    public final Object invoke() {
        // Both kinds make the same call; element is read on each invoke, so a later reassignment
        // of the ref is honoured.
        switch (this.kind) {
            case 0:
                ((Function0) this.holder.element).invoke();
                break;
            default:
                ((Function0) this.holder.element).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
