package app.ui.compose;

import k1.y0_2;

/**
 * No-argument callback. Kind 1 stores TRUE; kind 0 and every other kind store FALSE.
 */
public final class BooleanSetter implements ij.a_2 {
    public final int kind;
    public final y0_2 state;

    public BooleanSetter(y0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return ui.q.a;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return ui.q.a;
            default:
                this.state.setValue(Boolean.FALSE);
                return ui.q.a;
        }
    }
}
