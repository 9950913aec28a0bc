/*
 * Stores every argument of d1.a except the k1.k and re-issues that call on invoke, taking the k1.k
 * from the first argument and returning Unit; the second argument is not read. Compared with
 * ScreenLambda, which targets d1.b, it carries one more Function2 slot and a defaults mask.
 */
package app.ui;

import app.ui.d1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final ij.a_2 callback;
    public final u1.d_2 content;
    public final a2.p_2 modifier;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final h2.v0_2 shape;
    public final long firstColor;
    public final long secondColor;
    public final c4.y_2 properties;
    public final int changed;
    public final int defaults;

    public ScreenContentLambda(ij.a_2 callback, u1.d_2 content, a2.p_2 modifier, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, h2.v0_2 shape, long firstColor, long secondColor, c4.y_2 properties, int changed, int defaults) {
        this.callback = callback;
        this.content = content;
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.shape = shape;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.properties = properties;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only changed is adjusted, by setting its low bit before k1.q.K, so 16 becomes 17 and an
        // odd value stays as it is; defaults is passed unchanged.
        d1.a(this.callback, this.content, this.modifier, this.firstSlot, this.secondSlot, this.thirdSlot, this.shape, this.firstColor, this.secondColor, this.properties, (k1.k) first, k1.q.K(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
