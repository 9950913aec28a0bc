/*
 * Holds a modifier, two colors and two int masks, and on invoke forwards them with the first
 * argument, cast to k1.k, to c5_2.b, returning Unit; the second argument is not read.
 */
package app.ui;

import app.ui.c5_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgsInvokeLambda implements Function2 {
    public final a2.p_2 modifier;
    public final long firstColor;
    public final long secondColor;
    public final int changed;
    public final int defaults;

    public ArgsInvokeLambda(a2.p_2 modifier, long firstColor, long secondColor, int changed, int defaults) {
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only changed is altered, with its lowest bit forced on before k1.q.K, so 6 goes in as 7;
        // defaults passes through as stored.
        c5_2.b(this.modifier, this.firstColor, this.secondColor, (k1.k) first, k1.q.K(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
