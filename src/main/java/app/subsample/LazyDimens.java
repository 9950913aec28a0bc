/*
 * Holds two values derived from one density, each built by ai.d_2.F around a g4_2 that differs
 * only in selector 1 or 2.
 */
package app.subsample;

import app.ui.g4_2;

public final class LazyDimens {
    public final ui.n_2 dpWidth;
    public final ui.n_2 dpHeight;

    public LazyDimens(y3.c_2 density) {
        jj.l_2.e(density, "density");
        this.dpWidth = ai.d_2.F(new g4_2(density, 1));
        this.dpHeight = ai.d_2.F(new g4_2(density, 2));
    }
}
