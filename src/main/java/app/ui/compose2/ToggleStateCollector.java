/*
 * Coroutine body that reacts to the current ordinal of status.b(). In state 0 it either finishes a
 * close or, when not visible, resets both tracked flags. In states 1 and 2 it sets the invisible
 * flag to true. It returns Unit directly without suspending.
 */
package app.ui.compose2;

import app.ui.i4_2;
import aj.SuspendLambda;
import app.function.Function0;
import app.function.Function2;
import k1.y0_2;
import uj.CoroutineScope;
import yi.Continuation;
import zi.CoroutineSingletons;
import ui.Unit;

public final class ToggleStateCollector extends SuspendLambda implements Function2 {
    public final i4_2 $status;
    public final boolean $visible;
    public final Function0 $closeComplete;
    public final y0_2 $invisible$delegate;
    public final y0_2 $startComplete$delegate;

    public ToggleStateCollector(i4_2 status, boolean visible, Function0 closeComplete, y0_2 invisible$delegate, y0_2 startComplete$delegate, Continuation continuation) {
        super(2, continuation);
        this.$status = status;
        this.$visible = visible;
        this.$closeComplete = closeComplete;
        this.$invisible$delegate = invisible$delegate;
        this.$startComplete$delegate = startComplete$delegate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance with the same captured values and the new continuation.
        // The scope argument is not kept.
        return new ToggleStateCollector(this.$status, this.$visible, this.$closeComplete, this.$invisible$delegate, this.$startComplete$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope for the cast, although the body never uses it.
        return ((ToggleStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.C(obj);
        y0_2 mutableState = this.$invisible$delegate;
        switch (this.$status.b().ordinal()) {
            case 0:
                // closeComplete fires only when visible is true and the invisible flag already
                // holds true.
                if (this.$visible && ((Boolean) mutableState.getValue()).booleanValue()) {
                    this.$closeComplete.invoke();
                }
                if (!this.$visible) {
                    // When not visible, both flags go back to false, so the next check starts from
                    // false.
                    this.$startComplete$delegate.setValue(Boolean.FALSE);
                    mutableState.setValue(Boolean.FALSE);
                }
                break;
            case 1:
            case 2:
                mutableState.setValue(Boolean.TRUE);
                break;
            default:
                // Any ordinal above 2 throws.
                throw new androidx.fragment.app.b0_2();
        }
        return Unit.INSTANCE;
    }
}
