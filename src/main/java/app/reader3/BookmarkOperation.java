/*
 * Defines one shared BOOKMARK constant, a CatalogTab named "bookmark" with the
 * R.string.operation_bookmark label.
 */
package app.reader3;

import net.fenriria.app.R;

public final class BookmarkOperation extends CatalogTab {
    public static final BookmarkOperation BOOKMARK = new BookmarkOperation("bookmark", R.string.operation_bookmark);

    public BookmarkOperation(String name, int nameRes) {
        super(name, nameRes);
    }
}
