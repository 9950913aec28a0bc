/*
 * Xorshift generator with five int words of state plus an additive counter. Each call shifts the
 * words down one place, mixes the oldest word with the newest into v, adds 362437 to the counter,
 * and returns v plus the counter.
 */
package app.random;

import java.io.Serializable;

public final class XorShiftRandom extends Random2 implements Serializable {

    public int x;
    public int y;
    public int z;
    public int w;
    public int v;
    public int addend;

    @Override
    public int nextInt$random() {
        int t = x;
        t ^= t >>> 2;
        x = y;
        y = z;
        z = w;
        int v0 = v;
        w = v0;
        t = (t ^ (t << 1)) ^ v0 ^ (v0 << 4);
        v = t;
        addend += 362437;
        return t + addend;
    }

    @Override
    public int nextBits$random(int bitCount) {
        // Same top-bits rule as RandomBase: the mask turns a count of 0 into a result of 0.
        return (nextInt$random() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    public XorShiftRandom() {
        super(0);
    }
}
