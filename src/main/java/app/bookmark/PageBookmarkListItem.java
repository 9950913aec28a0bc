/*
 * Value holder that pairs a PageBookmarkEntity with a book title, a book URL and whether the book
 * is local. equals checks entity, bookTitle and bookUrl in that order through jj.l_2.a and then
 * compares isLocal. hashCode folds the same four fields using the multiplier 31.
 */
package app.bookmark;

import net.fenriria.app.database.PageBookmarkEntity;

public final class PageBookmarkListItem {
    public final PageBookmarkEntity entity;
    public final String bookTitle;
    public final String bookUrl;
    public final boolean isLocal;

    public PageBookmarkListItem(PageBookmarkEntity entity, String bookTitle, String bookUrl, boolean isLocal) {
        this.entity = entity;
        this.bookTitle = bookTitle;
        this.bookUrl = bookUrl;
        this.isLocal = isLocal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageBookmarkListItem)) {
            return false;
        }
        PageBookmarkListItem otherItem = (PageBookmarkListItem) other;
        if (!jj.l_2.a(this.entity, otherItem.entity)) {
            return false;
        }
        if (!jj.l_2.a(this.bookTitle, otherItem.bookTitle)) {
            return false;
        }
        if (!jj.l_2.a(this.bookUrl, otherItem.bookUrl)) {
            return false;
        }
        // Reached only after the entity, bookTitle and bookUrl checks have all passed.
        return this.isLocal == otherItem.isLocal;
    }

    @Override
    public final int hashCode() {
        int hash = v9.a_2.b(this.entity.hashCode() * 31, 31, this.bookTitle);
        String url = this.bookUrl;
        // A null bookUrl adds 0 here instead of calling hashCode, so an item without a URL still
        // hashes.
        int i = (hash + (url == null ? 0 : url.hashCode())) * 31;
        return Boolean.hashCode(this.isLocal) + i;
    }

    @Override
    public final String toString() {
        return "PageBookmarkListItem(entity=" + this.entity + ", bookTitle=" + this.bookTitle + ", bookUrl=" + this.bookUrl + ", isLocal=" + this.isLocal + ")";
    }
}
