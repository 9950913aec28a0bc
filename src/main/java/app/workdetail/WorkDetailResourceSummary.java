/*
 * Immutable summary of a work's resource category counts, with a fetch time and loading and loaded
 * flags. Equality, hash and text cover all four fields, and counts may not be null.
 */
package app.workdetail;

import kotlin.jvm.internal.Intrinsics;
import http.FloatAnimationHelper;

public final class WorkDetailResourceSummary {
    public final ResourceCategoryCounts counts;
    /**
     * Null when no fetch time is known; hashCode counts a null here as 0.
     */
    public final Long fetchedAt;
    public final boolean loaded;
    public final boolean loading;

    public WorkDetailResourceSummary(ResourceCategoryCounts counts, Long fetchedAt, boolean loading, boolean loaded) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        this.counts = counts;
        this.fetchedAt = fetchedAt;
        this.loading = loading;
        this.loaded = loaded;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkDetailResourceSummary)) {
            return false;
        }
        WorkDetailResourceSummary workDetailResourceSummary = (WorkDetailResourceSummary) obj;
        if (!Intrinsics.areEqual(this.counts, workDetailResourceSummary.counts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fetchedAt, workDetailResourceSummary.fetchedAt)) {
            return false;
        }
        if (this.loading != workDetailResourceSummary.loading) {
            return false;
        }
        return this.loaded == workDetailResourceSummary.loaded;
    }

    public final int hashCode() {
        int hashCode = this.counts.hashCode() * 31;
        Long fetchedAt = this.fetchedAt;
        return Boolean.hashCode(this.loaded) + FloatAnimationHelper.hashWithBoolean((hashCode + (fetchedAt == null ? 0 : fetchedAt.hashCode())) * 31, 31, this.loading);
    }

    public final String toString() {
        return "WorkDetailResourceSummary(counts=" + this.counts + ", fetchedAt=" + this.fetchedAt + ", loading=" + this.loading + ", loaded=" + this.loaded + ")";
    }

    /**
     * Bits in defaults choose default values: mask 1 gives all-zero counts, mask 2 a null
     * fetchedAt, and mask 8 a false loaded, while loading is always false. With defaults 3 the
     * result has zero counts, no time, not loading and loaded; with 11, loaded becomes false too.
     */
    public WorkDetailResourceSummary(ResourceCategoryCounts resourceCategoryCounts, Long fetchedAt, int defaults) {
        this((defaults & 1) != 0 ? new ResourceCategoryCounts(0, 0, 0, 0, 0) : resourceCategoryCounts, (defaults & 2) != 0 ? null : fetchedAt, false, (defaults & 8) == 0);
    }
}
