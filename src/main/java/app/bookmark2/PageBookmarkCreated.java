/*
 * Event value carrying one created page bookmark row. Equality and hash come only from the row, so
 * two events with equal rows are interchangeable as map keys, and toString prints
 * Created(row=...).
 */
package app.bookmark2;

import app.jvm.Intrinsics;

import net.fenriria.app.database.PageBookmarkEntity;

public final class PageBookmarkCreated extends SmbUploadCallback {
    public final PageBookmarkEntity row;

    public PageBookmarkCreated(PageBookmarkEntity row) {
        this.row = row;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // A PageBookmarkUpdated holding the same row is never equal, because this type check fails
        // first.
        if (!(obj instanceof PageBookmarkCreated)) return false;
        PageBookmarkCreated other = (PageBookmarkCreated) obj;
        if (!Intrinsics.areEqual(row, other.row)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return row.hashCode();
    }

    @Override
    public final String toString() {
        return "Created(row=" + row + ")";
    }
}
