/*
 * Captures a callback, a pj.c_2 range, pj.b_2 bounds, a k1.y0_2 and a float, and on invoke calls
 * l6.a with them and the first argument as k1.k, returning Unit.
 */
package app.ui;

import app.ui.l6;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final ij.c_2 callback;
    public final pj.c_2 range;
    public final pj.b_2 bounds;
    public final k1.y0_2 state;
    public final float amount;

    public ThemedContentLambda(ij.c_2 callback, pj.c_2 range, pj.b_2 bounds, k1.y0_2 state, float amount, int i) {
        this.callback = callback;
        this.range = range;
        this.bounds = bounds;
        this.state = state;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The mask is the fixed 3073 for every instance.
        l6.a(this.callback, this.range, this.bounds, this.state, this.amount, (k1.k) first, k1.q.K(3073));
        return Unit.INSTANCE;
    }
}
