/*
 * Event value carrying one updated page bookmark row. Equality and hash come only from the row, so
 * two events with equal rows are interchangeable as map keys, and toString prints
 * Updated(row=...).
 */
package app.bookmark2;

import app.jvm.Intrinsics;

import net.fenriria.app.database.PageBookmarkEntity;

public final class PageBookmarkUpdated extends SmbUploadCallback {
    public final PageBookmarkEntity row;

    public PageBookmarkUpdated(PageBookmarkEntity row) {
        this.row = row;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // A PageBookmarkCreated holding the same row is never equal, because this type check fails
        // first.
        if (!(obj instanceof PageBookmarkUpdated)) return false;
        PageBookmarkUpdated other = (PageBookmarkUpdated) obj;
        if (!Intrinsics.areEqual(row, other.row)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return row.hashCode();
    }

    @Override
    public final String toString() {
        return "Updated(row=" + row + ")";
    }
}
