/*
 * Holds one color; when invoked, it casts the first two arguments, passes h2_2.c, the color and
 * h2.f0_2.b to y.n_2.f, hands that result to e0.q.a and returns ui.q.a.
 */
package app.reader3;

import app.insets.h2_2;

public final class AnimatedContentBlock implements ij.f_2 {
    public final long color;

    public AnimatedContentBlock(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v.x_2 animatedVisibilityScope = (v.x_2) obj;
        k1.k composer = (k1.k) obj2;
        ((Integer) obj3).getClass();
        jj.l_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
        e0.q.a(y.n_2.f(h2_2.c, this.color, h2.f0_2.b), composer, 0);
        return ui.q.a;
    }
}
