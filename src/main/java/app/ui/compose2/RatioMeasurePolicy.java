/*
 * Measures a three-part layout. The third measurable sets the overall size from the incoming
 * constraints, the first is measured as one segment, and the second across the full width. Along
 * the way it writes the indicator scale into IndicatorState, which AnimatedModifier reads.
 */
package app.ui.compose2;

import app.tasks.y1_2;

import java.util.List;

import k1.o2_2;

public final class RatioMeasurePolicy implements y2.o0_2 {
    public final IndicatorState state;
    public final List items;
    public final o2_2 positionState;

    public RatioMeasurePolicy(final IndicatorState state, final List items, final o2_2 positionState) {
        this.state = state;
        this.items = items;
        this.positionState = positionState;
    }

    @Override
    public final y2.p0_2 d(final y2.q0_2 measureScope, final List list, final long n) {
        jj.l_2.e(measureScope, "$this$Layout");
        jj.l_2.e(list, "measurables");
        // Expects at least three measurables in this order; with fewer, list.get fails.
        final y2.n0_2 segmentMeasurable = (y2.n0_2)list.get(0);
        final y2.n0_2 fullMeasurable = (y2.n0_2)list.get(1);
        final y2.d1 c = ((y2.n0_2)list.get(2)).C(n);
        final float height = c.b;
        // scale that leaves the indicator inset on both sides
        final float n2 = (height - measureScope.c0(SegmentedControlKt.indicatorInset * 2)) / height;
        this.state.indicatorScale.setValue(n2);
        // Segment width is the full width divided by the item count with the remainder dropped, so
        // 300 over 3 gives 100. An empty items list throws ArithmeticException.
        final int a = c.a / this.items.size();
        final int b = c.b;
        if (!(a >= 0 && b >= 0)) {
            y3.i_2.a("width and height must be >= 0");
        }
        final y2.d1 c2 = segmentMeasurable.C(y3.b_2.h(a, a, b, b));
        final int a2 = c.a;
        final int b2 = c.b;
        if (!(b2 >= 0 && a2 >= 0)) {
            y3.i_2.a("width and height must be >= 0");
        }
        final y2.d1 c3 = fullMeasurable.C(y3.b_2.h(a2, a2, b2, b2));
        final int b3 = c.a;
        final int b4 = c.b;
        final y1_2 placementBlock = new y1_2(c, this.items, c2, c3, this.positionState, 5);
        return measureScope.g(b3, b4, vi.u_2.a, placementBlock);
    }
}
