package app.reader3;

public final class SetFloatAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final float value;

    public SetFloatAction(kotlin.jvm.functions.Function1 callback, float value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The same float is boxed and passed on every invoke, and the result is always kotlin.Unit.INSTANCE.
        this.callback.invoke(this.value);
        return kotlin.Unit.INSTANCE;
    }
}
