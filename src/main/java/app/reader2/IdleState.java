/*
 * Reader state with no book or error, kept as the single INSTANCE; ReaderCloseAction pushes it
 * into errorState when it resets the reader.
 */
package app.reader2;

public final class IdleState extends ReaderBase {
    public static final IdleState INSTANCE = new IdleState();
}
