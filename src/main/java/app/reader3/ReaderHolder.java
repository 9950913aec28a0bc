/*
 * Holds one volatile static p7.h_2 slot plus a Default instance.
 */
package app.reader3;

public final class ReaderHolder {
    public static volatile p7.h_2 instance;
    public static final ReaderHolder Default = new ReaderHolder();
}
