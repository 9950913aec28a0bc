/*
 * An empty abstract base type that has only a public no-argument constructor.
 */
package app.reader2;

public abstract class ReaderBase {
    public ReaderBase() {
    }
}
