/*
 * Holds one immutable bookmark record of six values, with value-based toString, hashCode and
 * equals over every field. The constructor passes bookKey and title to a not-null check, and copy
 * builds a new instance by choosing, field by field, between the source entity and its arguments,
 * so each change yields a fresh object rather than a mutation.
 */
package net.fenriria.app.database;

import runtime.Intrinsics;

import http.FloatAnimationHelper;

import format.FormatKt;

public final class PageBookmarkEntity {
    public final long id;
    public final String bookKey;
    public final int pageIndex;
    public final String title;
    public final long createdAt;
    public final long updatedAt;

    /**
     * bookKey and title are checked before any field is set; pageIndex is a plain int and is never
     * checked against a range.
     */
    public PageBookmarkEntity(long id, String bookKey, int pageIndex, String title, long createdAt, long updatedAt) {
        Intrinsics.checkNotNullParameter(bookKey, "bookKey");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.bookKey = bookKey;
        this.pageIndex = pageIndex;
        this.title = title;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    // Set bits of mask keep the entity's own id (1), title (8) or updatedAt (0x20).
    public static PageBookmarkEntity copy(PageBookmarkEntity entity, long id, String title, long updatedAt, int mask) {
        // Example: a mask of 0x21 keeps entity.id and entity.updatedAt and takes title from the
        // argument; a mask of 0 takes all three arguments; bits such as 2, 4 or 0x10 are never
        // read.
        long newId = (mask & 1) != 0 ? entity.id : id;
        String newTitle = (mask & 8) != 0 ? entity.title : title;
        long newUpdatedAt = (mask & 0x20) != 0 ? entity.updatedAt : updatedAt;
        // bookKey, pageIndex and createdAt always come from entity, so copy cannot move a bookmark
        // to another book or page. The result passes through the constructor again, so a null
        // title argument with bit 8 clear reaches its not-null check.
        return new PageBookmarkEntity(newId, entity.bookKey, entity.pageIndex, newTitle, entity.createdAt, newUpdatedAt);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("PageBookmarkEntity(id=");
        sb.append(this.id);
        sb.append(", bookKey=");
        sb.append(this.bookKey);
        sb.append(", pageIndex=");
        sb.append(this.pageIndex);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds id, bookKey, pageIndex, title and createdAt through the shared helpers in
        // declaration order, then adds Long.hashCode(updatedAt) last without multiplying it by 31.
        return Long.hashCode(this.updatedAt) + FloatAnimationHelper.hashLong(FormatKt.hashString(FormatKt.hashInt(this.pageIndex, FormatKt.hashString(Long.hashCode(this.id) * 31, 31, this.bookKey), 31), 31, this.title), 31, this.createdAt);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageBookmarkEntity)) {
            return false;
        }
        PageBookmarkEntity pageBookmarkEntity = (PageBookmarkEntity) other;
        // Fields are compared in declaration order and the method returns false at the first
        // difference.
        if (this.id != pageBookmarkEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookKey, pageBookmarkEntity.bookKey)) {
            return false;
        }
        if (this.pageIndex != pageBookmarkEntity.pageIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, pageBookmarkEntity.title)) {
            return false;
        }
        if (this.createdAt != pageBookmarkEntity.createdAt) {
            return false;
        }
        return this.updatedAt == pageBookmarkEntity.updatedAt;
    }
}
