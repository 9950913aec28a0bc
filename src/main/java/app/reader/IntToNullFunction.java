/*
 * A shared, stateless function that unboxes its Number argument as an int and always returns null.
 */
package app.reader;

import kotlin.jvm.functions.Function1;

public final class IntToNullFunction implements Function1 {
    public static final IntToNullFunction instance = new IntToNullFunction();

    @Override
    public final Object invoke(Object p) {
        ((Number) p).intValue();
        return null;
    }
}
