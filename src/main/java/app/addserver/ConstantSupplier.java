/*
 * Returns the same stored value on every invoke; mode is kept, but both switch branches return
 * value unchanged, so every mode acts alike.
 */
package app.addserver;

public final class ConstantSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object value;

    public ConstantSupplier(int mode, Object value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return value;

            default:
                return value;
        }
    }
}
