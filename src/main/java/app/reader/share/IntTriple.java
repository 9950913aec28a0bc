/*
 * Immutable holder of three ints; the constructor takes start, end and then index, which differs
 * from the order the fields are declared in.
 */
package app.reader.share;

public final class IntTriple {
    public final int index;
    public final int start;
    public final int end;

    public IntTriple(int start, int end, int index) {
        this.index = index;
        this.start = start;
        this.end = end;
    }
}
