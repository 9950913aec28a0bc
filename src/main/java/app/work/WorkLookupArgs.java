/*
 * Immutable argument bundle for a work lookup: a book URL, a title, and an optional author and
 * previous work id, with value equality, hashing and a string form over all four.
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;
import format.FormatKt;

public final class WorkLookupArgs {
    public final String author;
    public final String bookUrl;
    public final String previousWorkId;
    public final String title;

    /**
     * author and previousWorkId may be null; bookUrl is dereferenced in hashCode, so it must be
     * non-null.
     */
    public WorkLookupArgs(String bookUrl, String title, String author, String previousWorkId) {
        this.bookUrl = bookUrl;
        this.title = title;
        this.author = author;
        this.previousWorkId = previousWorkId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkLookupArgs)) {
            return false;
        }
        WorkLookupArgs workLookupArgs = (WorkLookupArgs) other;
        return Intrinsics.areEqual(this.bookUrl, workLookupArgs.bookUrl) && Intrinsics.areEqual(this.title, workLookupArgs.title) && Intrinsics.areEqual(this.author, workLookupArgs.author) && Intrinsics.areEqual(this.previousWorkId, workLookupArgs.previousWorkId);
    }

    @Override
    public final int hashCode() {
        int iCombine = FormatKt.combine(this.bookUrl.hashCode() * 31, 31, this.title);
        String authorValue = this.author;
        // The running hash is multiplied by 31 before the next field is added, so field order
        // affects the result; a null author or previous id adds 0.
        int iHashCode = (iCombine + (authorValue == null ? 0 : authorValue.hashCode())) * 31;
        String previousWorkIdValue = this.previousWorkId;
        return iHashCode + (previousWorkIdValue != null ? previousWorkIdValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = LogFormatter.startBuilder("WorkLookupArgs(bookUrl=", this.bookUrl, ", title=", this.title, ", author=");
        // A null author or previousWorkId is printed as null.
        return strings.StringBuilders.appendFour(sb, this.author, ", previousWorkId=", this.previousWorkId, ")");
    }
}
