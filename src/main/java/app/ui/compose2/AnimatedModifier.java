/*
 * Builds a per-segment modifier whose scale and inset animate toward targets, then attaches a
 * block made from index, state and both animated values. Scale targets indicatorScale, which
 * RatioMeasurePolicy writes during measure, or 1.0 when animate is false; inset targets
 * SegmentedControlKt.indicatorInset or 0.
 */
package app.ui.compose2;

import app.insets.c2_2;

import k1.o2_2;

public final class AnimatedModifier implements ij.f_2 {
    public final boolean animate;
    public final IndicatorState state;
    public final int index;

    public AnimatedModifier(final boolean animate, final IndicatorState state, final int index) {
        this.animate = animate;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final a2.p_2 modifier = (a2.p_2)o;
        final k1.k composer = (k1.k)o2;
        jj.l_2.e(modifier, "$this$composed");
        final k1.h0_2 composerImpl = (k1.h0_2)composer;
        // d0 here is paired with q(false) before the return; a return added between them would
        // skip the second call.
        composerImpl.d0(1025830654);
        float floatValue;
        if (this.animate) {
            floatValue = ((Number)this.state.indicatorScale.getValue()).floatValue();
        }
        else {
            floatValue = 1.0f;
        }
        final o2_2 scale = w.e_2.b(floatValue, null, composerImpl, 0, 30);
        float n;
        if (this.animate) {
            n = SegmentedControlKt.indicatorInset;
        }
        else {
            n = 0.0f;
        }
        final o2_2 inset = w.e_2.a(n, null, composerImpl, 0, 14);
        // non-short-circuit so every input is recorded with the composer
        final boolean changed = composerImpl.g(scale) | composerImpl.e(this.index) | composerImpl.g(this.state) | composerImpl.g(inset);
        Object block = composerImpl.R();
        // The block is rebuilt when any input changed or R() returns the k1.j.a marker, and o0
        // stores it so later passes reuse it.
        if (changed || block == k1.j.a) {
            final c2_2 c2_2 = new c2_2(this.index, this.state, scale, inset, 1);
            composerImpl.o0(c2_2);
            block = c2_2;
        }
        final a2.p_2 s = h2.f0_2.s(modifier, (ij.c_2)block);
        composerImpl.q(false);
        return s;
    }
}
