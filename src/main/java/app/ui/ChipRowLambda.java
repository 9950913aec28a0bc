/*
 * Captures an owner, a style, two colors, a config, an enabled flag and content, then on invoke
 * calls owner.b with them and the first argument as k1.k, returning Unit.
 */
package app.ui;

import app.ui.h3_2;
import app.ui.n2_2;
import app.ui.u8_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipRowLambda implements Function2 {
    public final n2_2 owner;
    public final h3_2 style;
    public final long firstColor;
    public final long secondColor;
    public final u8_2 config;
    public final boolean enabled;
    public final u1.d_2 content;

    public ChipRowLambda(n2_2 owner, h3_2 style, long firstColor, long secondColor, u8_2 config, boolean enabled, u1.d_2 content, int i) {
        this.owner = owner;
        this.style = style;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.config = config;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The mask given to k1.q.K is the constant 1769473 rather than a field, so every instance
        // passes the same value; the second invoke argument is not read.
        this.owner.b(this.style, this.firstColor, this.secondColor, this.config, this.enabled, this.content, (k1.k) first, k1.q.K(1769473));
        return Unit.INSTANCE;
    }
}
