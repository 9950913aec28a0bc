/*
 * Measures the single child with the incoming constraints and reports its size. Width and height
 * are raised to a minimum taken from i3_2.b only when n is set and the node lookup of i3_2.a
 * yields true. The child is then placed through an s3_2 layout scope.
 */
package app.ui;

public final class PaddingMeasurePolicy extends a2.o_2 implements a3.j, a3.z_2 {

    @Override
    public final y2.p0_2 c(y2.q0_2 measure,
            y2.n0_2 measurable, long constraint) {

        boolean useMinimumSizeFallback;

        if (n && (Boolean) a3.m_2.h(this, i3_2.a)) {
            useMinimumSizeFallback = true;
        } else {
            useMinimumSizeFallback = false;
        }

        long paddingValues = i3_2.b;
        y2.d1 innerPlaceable = measurable.C(constraint);
        int width;

        if (useMinimumSizeFallback) {
            // Example: a child width of 30 and a converted minimum of 48 give width 48.
            width = Math.max(innerPlaceable.a, measure.u0(y3.h_2.b(paddingValues)));
        } else {
            width = innerPlaceable.a;
        }

        int height;

        if (useMinimumSizeFallback) {
            height = Math.max(innerPlaceable.b, measure.u0(y3.h_2.a(paddingValues)));
        } else {
            height = innerPlaceable.b;
        }

        s3_2 layoutScope = new s3_2(width, innerPlaceable, height, 0);
        return measure.g(width, height, vi.u_2.a, layoutScope);
    }
}
