/*
 * A no-argument function that, on each invoke, passes its fixed index, boxed as an Integer, to the
 * wrapped callback and returns Unit.
 */
package app.work;

public final class IndexCallback implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int index;

    public IndexCallback(int index, kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer valueOf = this.index;
        this.callback.invoke(valueOf);
        return kotlin.Unit.INSTANCE;
    }
}
