/*
 * Holds one book's reading data, with helpers to build a Book from defaults, copy one with
 * selected fields replaced, and map its status string to a BookStatus singleton. The
 * seven-argument constructor and copy both take an int mask whose bits choose, field by field, a
 * default or a kept value. Most fields are public and mutable. equals, hashCode and toString each
 * cover all sixteen fields in the same order.
 */
package net.fenriria.app.database;

import java.util.Objects;

import app.bookmark2.BookStatus;
import app.bookmark2.FinishStatus;
import app.bookmark2.ReadingStatus;
import app.bookmark2.RemovedStatus;
import app.bookmark2.SealedStatus;

public final class Book {
    public String author;
    /**
     * catalogBoundAt and bookmark are final, so changing either one requires building a new Book,
     * which is what copy does.
     */
    public final Long catalogBoundAt;
    public String catalogWorkId;
    public String contentFingerprint;
    public final boolean bookmark;
    public long lastReadAtEpochMs;
    public int id;
    public long progressUpdatedAtEpochMs;
    public int readingIndex;
    public long totalReadSeconds;
    public int pageCount;
    public int width;
    public int height;
    public String status;
    public String title;
    public String url;

    public Book() {
        // Mask 65535 sets every bit the seven-argument constructor tests, so every null passed
        // here is replaced: title and url become "", author, catalogWorkId and catalogBoundAt stay
        // null, status becomes ReadingStatus's value and bookmark becomes false.
        this(null, null, null, null, null, null, 65535);
    }

    public Book(int id, String title, String url, int pageCount, int readingIndex, String author, boolean bookmark, int width, int height, String status, String catalogWorkId, Long catalogBoundAt, long lastReadAtEpochMs, long totalReadSeconds, long progressUpdatedAtEpochMs, String contentFingerprint) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.pageCount = pageCount;
        this.readingIndex = readingIndex;
        this.author = author;
        this.bookmark = bookmark;
        this.width = width;
        this.height = height;
        this.status = status;
        this.catalogWorkId = catalogWorkId;
        this.catalogBoundAt = catalogBoundAt;
        this.lastReadAtEpochMs = lastReadAtEpochMs;
        this.totalReadSeconds = totalReadSeconds;
        this.progressUpdatedAtEpochMs = progressUpdatedAtEpochMs;
        this.contentFingerprint = contentFingerprint;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Book(String title, String url, String author, String status, String catalogWorkId, Long catalogBoundAt, int mask) {
        // Fields with no parameter are fixed: id, pageCount, readingIndex, width, height and the
        // three long counters become 0, and contentFingerprint becomes "". bookmark is true unless
        // bit 0x40 is set. Example: mask 0x600 keeps the given title, url, author and
        // catalogBoundAt, but sets status to ReadingStatus's value and catalogWorkId to null.
        this(0, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : url, 0, 0, (mask & 0x20) != 0 ? null : author, (mask & 0x40) == 0,
                0, 0, (mask & 0x200) != 0 ? ReadingStatus.INSTANCE.getValue() : status, (mask & 0x400) != 0 ? null : catalogWorkId,
                (mask & 0x800) != 0 ? null : catalogBoundAt, 0L, 0L, 0L, "");
    }

    // Each set bit in mask keeps the value of the given book instead of the matching argument.
    public static Book copy(Book book, String title, String url, String catalogWorkId, Long catalogBoundAt, int mask) {
        // Only title, url, bookmark, catalogWorkId and catalogBoundAt can change; all other fields
        // come from book, which must be non-null. With bit 0x40 clear, bookmark becomes true
        // whatever book holds. Example: mask 0x6 keeps book's title and url, takes the given
        // catalogWorkId and catalogBoundAt, and sets bookmark to true.
        String newTitle = (mask & 2) != 0 ? book.title : title;
        String newUrl = (mask & 4) != 0 ? book.url : url;
        boolean bookmark = (mask & 0x40) != 0 ? book.bookmark : true;
        String newCatalogWorkId = (mask & 0x400) != 0 ? book.catalogWorkId : catalogWorkId;
        Long newCatalogBoundAt = (mask & 0x800) != 0 ? book.catalogBoundAt : catalogBoundAt;
        return new Book(book.id, newTitle, newUrl, book.pageCount, book.readingIndex, book.author, bookmark, book.width, book.height, book.status, newCatalogWorkId, newCatalogBoundAt, book.lastReadAtEpochMs, book.totalReadSeconds, book.progressUpdatedAtEpochMs, book.contentFingerprint);
    }

    public BookStatus getBookStatus() {
        // Compares status with each singleton's value in turn: reading, removed, finish, then
        // sealed. Any other string throws IllegalArgumentException naming that value. A null
        // status throws NullPointerException at the first equals.
        String status = this.status;
        ReadingStatus reading = ReadingStatus.INSTANCE;
        if (status.equals(reading.getValue())) {
            return reading;
        }
        RemovedStatus removed = RemovedStatus.INSTANCE;
        if (status.equals(removed.getValue())) {
            return removed;
        }
        FinishStatus finish = FinishStatus.INSTANCE;
        if (status.equals(finish.getValue())) {
            return finish;
        }
        SealedStatus sealed = SealedStatus.INSTANCE;
        if (!status.equals(sealed.getValue())) {
            throw new IllegalArgumentException("Unknown BookStatus value: ".concat(status));
        }
        return sealed;
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns false at the first field that differs; nullable strings and catalogBoundAt are
        // compared with Objects.equals.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Book)) {
            return false;
        }
        Book book = (Book) obj;
        if (this.id != book.id) {
            return false;
        }
        if (!Objects.equals(this.title, book.title)) {
            return false;
        }
        if (!Objects.equals(this.url, book.url)) {
            return false;
        }
        if (this.pageCount != book.pageCount) {
            return false;
        }
        if (this.readingIndex != book.readingIndex) {
            return false;
        }
        if (!Objects.equals(this.author, book.author)) {
            return false;
        }
        if (this.bookmark != book.bookmark) {
            return false;
        }
        if (this.width != book.width) {
            return false;
        }
        if (this.height != book.height) {
            return false;
        }
        if (!Objects.equals(this.status, book.status)) {
            return false;
        }
        if (!Objects.equals(this.catalogWorkId, book.catalogWorkId)) {
            return false;
        }
        if (!Objects.equals(this.catalogBoundAt, book.catalogBoundAt)) {
            return false;
        }
        if (this.lastReadAtEpochMs != book.lastReadAtEpochMs) {
            return false;
        }
        if (this.totalReadSeconds != book.totalReadSeconds) {
            return false;
        }
        if (this.progressUpdatedAtEpochMs != book.progressUpdatedAtEpochMs) {
            return false;
        }
        if (!Objects.equals(this.contentFingerprint, book.contentFingerprint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 fold in the same field order as equals. title, url, status
        // and contentFingerprint are hashed with no null check and must be non-null, while author,
        // catalogWorkId and catalogBoundAt contribute 0 when null. Example: id 1 with title and
        // url both "" gives ((1*31+0)*31+0)*31 = 29791 before pageCount is added.
        int result = ((Integer.hashCode(this.id) * 31 + this.title.hashCode()) * 31 + this.url.hashCode()) * 31;
        result = (result + Integer.hashCode(this.pageCount)) * 31;
        result = (result + Integer.hashCode(this.readingIndex)) * 31;
        String str = this.author;
        result = ((result + (str == null ? 0 : str.hashCode())) * 31 + Boolean.hashCode(this.bookmark)) * 31;
        result = (((result + Integer.hashCode(this.width)) * 31 + Integer.hashCode(this.height)) * 31 + this.status.hashCode()) * 31;
        String str2 = this.catalogWorkId;
        result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l = this.catalogBoundAt;
        result = ((((result + (l == null ? 0 : l.hashCode())) * 31 + Long.hashCode(this.lastReadAtEpochMs)) * 31 + Long.hashCode(this.totalReadSeconds)) * 31 + Long.hashCode(this.progressUpdatedAtEpochMs)) * 31;
        return this.contentFingerprint.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Book(id=").append(this.id).append(", title=").append(this.title).append(", url=").append(this.url);
        sb.append(", pageCount=").append(this.pageCount).append(", readingIndex=").append(this.readingIndex).append(", author=").append(this.author).append(", bookmark=").append(this.bookmark);
        sb.append(", width=").append(this.width).append(", height=").append(this.height).append(", status=").append(this.status).append(", catalogWorkId=").append(this.catalogWorkId).append(", catalogBoundAt=").append(this.catalogBoundAt);
        sb.append(", lastReadAtEpochMs=").append(this.lastReadAtEpochMs).append(", totalReadSeconds=").append(this.totalReadSeconds).append(", progressUpdatedAtEpochMs=").append(this.progressUpdatedAtEpochMs);
        sb.append(", contentFingerprint=").append(this.contentFingerprint).append(")");
        return sb.toString();
    }
}
