/*
 * Captures all arguments of d1.b but the k1.k and replays that call on invoke with the k1.k taken
 * from the first argument, returning Unit. Unlike ScreenContentLambda it carries two Function2
 * slots and no defaults mask.
 */
package app.ui;

import app.ui.d1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final ij.a_2 callback;
    public final u1.d_2 content;
    public final a2.p_2 modifier;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final h2.v0_2 shape;
    public final long firstColor;
    public final long secondColor;
    public final c4.y_2 properties;
    public final int changed;

    public ScreenLambda(ij.a_2 callback, u1.d_2 content, a2.p_2 modifier, Function2 firstSlot, Function2 secondSlot, h2.v0_2 shape, long firstColor, long secondColor, c4.y_2 properties, int changed) {
        this.callback = callback;
        this.content = content;
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.shape = shape;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.properties = properties;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // changed gets its lowest bit set before k1.q.K, so an even value such as 4 goes in as 5
        // while an odd one is unchanged.
        d1.b(this.callback, this.content, this.modifier, this.firstSlot, this.secondSlot, this.shape, this.firstColor, this.secondColor, this.properties, (k1.k) first, k1.q.K(this.changed | 1));
        return Unit.INSTANCE;
    }
}
