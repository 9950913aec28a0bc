/*
 * Offers a shared INSTANCE of a ReaderBase subclass that declares nothing else.
 */
package app.reader2;

public final class NoOpSetting extends ReaderBase {
    public static final NoOpSetting INSTANCE = new NoOpSetting();
}
