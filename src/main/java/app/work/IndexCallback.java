package app.work;

/**
 * Binds a fixed index so that a one-argument callback can be run through a no-argument invoke.
 */
public final class IndexCallback implements ij.a_2 {
    public final ij.c_2 callback;
    public final int index;

    public IndexCallback(int index, ij.c_2 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer valueOf = this.index;
        // The index is boxed to Integer here because the callback takes an Object.
        this.callback.invoke(valueOf);
        return ui.q.a;
    }
}
