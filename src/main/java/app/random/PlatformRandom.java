/*
 * RandomBase whose random() returns the java.util.Random held in a SynchronizedPool. It throws
 * NullPointerException if the pool yields null.
 */
package app.random;

import app.task.SynchronizedPool;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformRandom extends RandomBase {

    public final SynchronizedPool holder = new SynchronizedPool(9);

    @Override
    public Random random() {
        Object value = holder.get();
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return (Random) value;
    }

}
