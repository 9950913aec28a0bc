/*
 * Immutable pair of a current page and a total page count, with value equality on both. No
 * relation between the two is enforced.
 */
package app.workdetail;

import logging.LogFormatter;

public final class WorkDetailReadingProgress {
    public final int currentPage;
    public final int totalPages;

    public WorkDetailReadingProgress(int currentPage, int totalPages) {
        this.currentPage = currentPage;
        this.totalPages = totalPages;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkDetailReadingProgress)) {
            return false;
        }
        WorkDetailReadingProgress workDetailReadingProgress = (WorkDetailReadingProgress) other;
        if (this.currentPage != workDetailReadingProgress.currentPage) {
            return false;
        }
        return this.totalPages == workDetailReadingProgress.totalPages;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so for currentPage 3 and totalPages 10 the
        // hash is 10 + 3 * 31 = 103.
        return Integer.hashCode(this.totalPages) + (Integer.hashCode(this.currentPage) * 31);
    }

    public final String toString() {
        // Prints both counts with their labels, in the same order as the fields.
        return LogFormatter.formatTwoInts(this.currentPage, this.totalPages, "WorkDetailReadingProgress(currentPage=", ", totalPages=", ")");
    }
}
