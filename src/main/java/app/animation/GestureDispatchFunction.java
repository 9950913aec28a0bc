/*
 * Function1 adapter that passes the received GestureType, together with the held jobs array, to
 * CompositeGestureHandler.dispatchGesture and returns Unit.
 */
package app.animation;

import app.gestures.CompositeGestureHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import uj.e1_2;

public final class GestureDispatchFunction implements Function1 {
    public final int kind;
    public final e1_2[] jobs;

    public GestureDispatchFunction(e1_2[] jobs, int kind) {
        this.kind = kind;
        this.jobs = jobs;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // All three branches make the same call, so kind never changes behaviour; obj must be a
        // GestureType or the cast throws.
        switch (kind) {
            case 0:
                CompositeGestureHandler.dispatchGesture(jobs, (GestureType) obj);
                return Unit.INSTANCE;
            case 1:
                CompositeGestureHandler.dispatchGesture(jobs, (GestureType) obj);
                return Unit.INSTANCE;
            default:
                CompositeGestureHandler.dispatchGesture(jobs, (GestureType) obj);
                return Unit.INSTANCE;
        }
    }
}
