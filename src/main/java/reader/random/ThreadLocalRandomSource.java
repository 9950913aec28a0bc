/*
 * Random source backed by the calling thread's ThreadLocalRandom.
 */
package reader.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import jj.Intrinsics;

public final class ThreadLocalRandomSource extends nj.a_2 {
    @Override
    public final int d(int from, int until) {
        // Returns a value from from inclusive to until exclusive; ThreadLocalRandom throws
        // IllegalArgumentException when from is not below until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random g() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.d(current, "current(...)");
        return current;
    }

    @Override
    public final long f() {
        // Random long from 100 inclusive to 500 exclusive.
        return ThreadLocalRandom.current().nextLong(100L, 500L);
    }
}
