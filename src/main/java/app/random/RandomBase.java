/*
 * Random2 adapter that draws every value from the java.util.Random returned by the subclass's
 * random(), calling it once per request.
 */
package app.random;

import java.util.Random;

public abstract class RandomBase extends Random2 {

    public abstract Random random();

    @Override
    public final int nextInt$random() {
        return random().nextInt();
    }

    @Override
    public final long nextLong$random() {
        return random().nextLong();
    }

    @Override
    public final float nextFloat$random() {
        return random().nextFloat();
    }

    @Override
    public final int nextBits$random(int bitCount) {
        // Keeps the top bitCount bits. The mask -bitCount >> 31 is all ones for a positive count
        // and 0 for a count of 0, so nextBits(0) returns 0 even though a 32-bit shift leaves the
        // int unchanged.
        return (random().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    public RandomBase() {
        super(0);
    }
}
