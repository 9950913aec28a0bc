/*
 * Padding values that read every side from a held state value on each call, so a, b, c and d
 * always answer for whatever padding the holder currently contains.
 */
package app.ui;

public final class StatePaddingValues implements e0.v1_2 {
    public final k1.i1_2 state;

    public StatePaddingValues() {
        // The held value starts at zero on all four sides.
        e0.x1_2 paddingValues = new e0.x1_2(0.0f, 0.0f, 0.0f, 0.0f);
        this.state = k1.q.A(paddingValues);
    }

    @Override
    public final float a() {
        return ((e0.v1_2) this.state.getValue()).a();
    }

    @Override
    public final float b(y3.m_2 layoutDirection) {
        return ((e0.v1_2) this.state.getValue()).b(layoutDirection);
    }

    @Override
    public final float c() {
        return ((e0.v1_2) this.state.getValue()).c();
    }

    @Override
    public final float d(y3.m_2 layoutDirection) {
        return ((e0.v1_2) this.state.getValue()).d(layoutDirection);
    }
}
