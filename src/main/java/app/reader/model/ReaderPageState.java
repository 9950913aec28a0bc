/*
 * Position within a document: page index, offset and page count.
 */
package app.reader.model;

public final class ReaderPageState extends uh.g_2 {

    public int pageIndex;
    public int offset;
    public int pageCount;
}
