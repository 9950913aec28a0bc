/*
 * Immutable value holding five integer counts: a total, a book total, and cloud, online and other
 * counts. It provides field-by-field equality, a matching hash and a labelled string form.
 */
package app.workdetail;

import strings.StringBuilders;
import hashing.HashCombiner;
import http.FloatAnimationHelper;
import logging.LogFormatter;

public final class ResourceCategoryCounts {
    public final int total;
    public final int bookTotal;
    public final int cloudCount;
    public final int onlineCount;
    public final int otherCount;

    public ResourceCategoryCounts(int total, int bookTotal, int cloudCount, int onlineCount, int otherCount) {
        this.total = total;
        this.bookTotal = bookTotal;
        this.cloudCount = cloudCount;
        this.onlineCount = onlineCount;
        this.otherCount = otherCount;
    }

    /**
     * Compares the five counts in declaration order and returns false at the first one that
     * differs.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceCategoryCounts)) {
            return false;
        }
        ResourceCategoryCounts resourceCategoryCounts = (ResourceCategoryCounts) other;
        if (this.total != resourceCategoryCounts.total) {
            return false;
        }
        if (this.bookTotal != resourceCategoryCounts.bookTotal) {
            return false;
        }
        if (this.cloudCount != resourceCategoryCounts.cloudCount) {
            return false;
        }
        if (this.onlineCount != resourceCategoryCounts.onlineCount) {
            return false;
        }
        return this.otherCount == resourceCategoryCounts.otherCount;
    }

    /**
     * Starts from 31 * total, then folds in bookTotal, cloudCount and onlineCount through
     * HashCombiner.hashWithInt with multiplier 31, and adds otherCount's hash last. The fields
     * match those used by equals, so equal objects get equal hashes.
     */
    public final int hashCode() {
        return Integer.hashCode(this.otherCount) + HashCombiner.hashWithInt(this.onlineCount, HashCombiner.hashWithInt(this.cloudCount, HashCombiner.hashWithInt(this.bookTotal, Integer.hashCode(this.total) * 31, 31), 31), 31);
    }

    public final String toString() {
        // The labels passed here print bookTotal under the short name bt; the other counts appear
        // under their own names.
        StringBuilder builder = FloatAnimationHelper.builderWithTwoInts(this.total, this.bookTotal, "ResourceCategoryCounts(total=", ", bt=", ", cloud=");
        StringBuilders.appendTwoInts(builder, this.cloudCount, ", online=", this.onlineCount, ", other=");
        return LogFormatter.finishWithInt(builder, this.otherCount, ")");
    }
}
