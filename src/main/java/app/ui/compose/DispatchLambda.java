/*
 * A one-argument Lambda that casts its argument to i3.z_2 and passes it, with the captured
 * $target, to e4.n_2.a, then returns Unit; super(1) sets the arity. Every branch, the default
 * included, makes that same call, so the selector does not change the outcome. An argument of
 * another type throws ClassCastException.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DispatchLambda extends Lambda implements Function1 {
    public final int selector;
    public final e4.l_2 $target;

    public DispatchLambda(e4.l_2 constraintTarget, int i) {
        super(1);
        this.selector = i;
        this.$target = constraintTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                e4.n_2.a((i3.z_2) obj, this.$target);
                return Unit.INSTANCE;
            case 1:
                e4.n_2.a((i3.z_2) obj, this.$target);
                return Unit.INSTANCE;
            case 2:
                e4.n_2.a((i3.z_2) obj, this.$target);
                return Unit.INSTANCE;
            case 3:
                e4.n_2.a((i3.z_2) obj, this.$target);
                return Unit.INSTANCE;
            default:
                e4.n_2.a((i3.z_2) obj, this.$target);
                return Unit.INSTANCE;
        }
    }
}
