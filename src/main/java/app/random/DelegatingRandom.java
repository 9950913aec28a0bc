/*
 * Random2 that forwards int, long, float and bit requests to the shared Random2.defaultSource, so
 * every instance draws from the same source. Its range and nextHundreds overrides throw
 * NullPointerException instead of drawing.
 */
package app.random;

import java.io.Serializable;

public final class DelegatingRandom extends Random2 implements Serializable {

    @Override
    public int nextInt$random() {
        return Random2.defaultSource.nextInt$random();
    }

    @Override
    public long nextLong$random() {
        return Random2.defaultSource.nextLong$random();
    }

    @Override
    public float nextFloat$random() {
        return Random2.defaultSource.nextFloat$random();
    }

    @Override
    public int nextBits$random(int bitCount) {
        return Random2.defaultSource.nextBits$random(bitCount);
    }

    @Override
    public int nextIntRange$random(int from, int until) {
        throw null;
    }

    @Override
    public long nextHundreds() {
        throw null;
    }

}
