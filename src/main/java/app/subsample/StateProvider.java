/*
 * Zero-argument callback over a PageSource whose result depends on kind.
 */
package app.subsample;

public final class StateProvider implements ij.a_2 {
    public final int kind;
    public final PageSource state;

    public StateProvider(PageSource state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns resolveState(); every other kind reads the current transformState value
        // and pairs it with transformScale in a ui.i_2, so kind 1 and kind 5 behave alike.
        switch (this.kind) {
            case 0:
                return this.state.resolveState();
            default: {
                PageSource state = this.state;
                Object value = state.transformState.getValue();
                Float scale = state.transformScale;
                return new ui.i_2(value, scale);
            }
        }
    }
}
