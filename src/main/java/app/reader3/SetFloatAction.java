package app.reader3;

public final class SetFloatAction implements ij.a_2 {
    public final ij.c_2 callback;
    public final float value;

    public SetFloatAction(ij.c_2 callback, float value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The same float is boxed and passed on every invoke, and the result is always ui.q.a.
        Float f = this.value;
        this.callback.invoke(f);
        return ui.q.a;
    }
}
