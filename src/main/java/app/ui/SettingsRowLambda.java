/*
 * Holds the content, modifier, two Function2 slots, shape and two colors for k.b, and on invoke
 * calls it with the first argument as k1.k, returning Unit.
 */
package app.ui;

import app.ui.k;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsRowLambda implements Function2 {
    public final u1.d_2 content;
    public final a2.p_2 modifier;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final h2.v0_2 shape;
    public final long firstColor;
    public final long secondColor;

    public SettingsRowLambda(u1.d_2 content, a2.p_2 modifier, Function2 firstSlot, Function2 secondSlot, h2.v0_2 shape, long firstColor, long secondColor, int i) {
        this.content = content;
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.shape = shape;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The mask is the constant 1 for every instance rather than a stored value; the second
        // invoke argument is not read.
        k.b(this.content, this.modifier, this.firstSlot, this.secondSlot, this.shape, this.firstColor, this.secondColor, (k1.k) first, k1.q.K(1));
        return Unit.INSTANCE;
    }
}
