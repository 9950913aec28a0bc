/*
 * Base random generator: subclasses supply raw ints and bits, and this class derives longs,
 * floats, bounded ints and a value in 100..499 from them. The static defaultSource uses
 * PlatformRandom below API 34 and ThreadLocalRandomSource otherwise.
 */
package app.random;

import platform.PlatformInfo;

import reader.random.ThreadLocalRandomSource;

public abstract class Random2 {

    public static final RandomBase defaultSource;

    public Random2() {}

    public abstract int nextInt$random();

    public long nextLong$random() {
        // The first int is shifted into the high 32 bits and the second is added sign-extended, so
        // a negative second int borrows one from the high half.
        return ((long) nextInt$random() << 32) + nextInt$random();
    }

    public float nextFloat$random() {
        // 24 random bits divided by 2^24 give a float in [0, 1) on an even grid; for example, bits
        // 8388608 give 0.5.
        return (float) nextBits$random(24) / 16777216;
    }

    public abstract int nextBits$random(int bitCount);

    public int nextIntRange$random(int from, int until) {
        int n;
        int value;
        if (until > from) {
            int size = until - from;
            // A non-positive size means the range overflowed; fall back to rejection sampling.
            if (size <= 0 && size != Integer.MIN_VALUE) {
                do {
                    n = nextInt$random();
                } while (from > n || n >= until);
                return n;
            }

            // -size & size isolates the lowest set bit, which equals size only for powers of two.
            // For example, size 8 draws 31 - 28 = 3 bits, giving 0..7.
            if ((-size & size) == size) {
                return from + nextBits$random(31 - Integer.numberOfLeadingZeros(size));
            }

            int bits;
            do {
                bits = nextInt$random() >>> 1;
                value = bits % size;
            } while (size - 1 + (bits - value) < 0);
            return from + value;
        }

        Integer fromStr = from;
        Integer toStr = until;

        String message = "Random range is empty: [" + fromStr + ", " + toStr + ").";

        throw new IllegalArgumentException(message.toString());
    }

    public long nextHundreds() {
        long bits;
        long remainder;
        do {
            bits = nextLong$random() >>> 1;
            remainder = bits % 400L;
        } while (bits - remainder + 399L < 0L);
        return 100L + remainder;
    }

    public Random2(int marker) {}

    static {
        Integer apiVersion = PlatformInfo.apiVersion;
        // A null apiVersion counts as API 34 or above.
        defaultSource = (apiVersion != null && apiVersion < 34) ? new PlatformRandom() : new ThreadLocalRandomSource();
    }
}
