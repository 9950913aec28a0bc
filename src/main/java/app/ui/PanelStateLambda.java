/*
 * Keeps a node's attached child in line with a looked-up d5_2 value, and supplies the
 * configuration that child reads. When the lookup yields null, kind 0 detaches and clears state.v.
 * When the value exists and nothing is attached, it builds a g1.a_2 from state.r, state.s,
 * state.t, a u1_2 callback and a kind 1 lambda.
 */
package app.ui;

/**
 * Two lambdas over one node: {@code kind} 0 attaches or detaches the child node,
 * any other kind picks the configuration from the current colors.
 */
public final class PanelStateLambda implements ij.a_2 {
    public final int kind;
    public final v1_2 state;

    public PanelStateLambda(v1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
        case 0:
            v1_2 state = this.state;
            d5_2 panelContent = (d5_2) a3.m_2.h(state, e5_2.a);
            if (panelContent == null) {
                g1.a_2 old = state.v;
                if (old != null) {
                    state.X0(old);
                }
                state.v = null;
            } else if (state.v == null) {
                u1_2 onSuccess = new u1_2(0, state);
                PanelStateLambda getActivated = new PanelStateLambda(state, 1);
                c0.k drag = state.r;
                boolean isVertical = state.s;
                float swipeDistanceThreshold = state.t;
                w.r1_2 animationSpec = g1.f_2.a;
                g1.a_2 newState = new g1.a_2(drag, isVertical, swipeDistanceThreshold, onSuccess, getActivated);
                state.W0(newState);
                state.v = newState;
            }
            return ui.q.a;
        default:
            d5_2 pageState = (d5_2) a3.m_2.h(this.state, e5_2.a);
            long color = ((h2.v_2) a3.m_2.h(this.state, g1_2.a)).a;
            // Example: when i() is true and h2.f0_2.y gives 0.7, the result is e5_2.d, and 0.3
            // gives e5_2.e; when i() is false, it is e5_2.f.
            return ((z0_2) a3.m_2.h(this.state, a1_2.a)).i()
                ? (h2.f0_2.y(color) > 0.5 ? e5_2.d : e5_2.e) : e5_2.f;
        }
    }
}
