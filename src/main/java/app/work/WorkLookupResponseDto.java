/*
 * Carries a lookup reply: a keyword, a list of WorkLookupHitDto hits, an optional source batch and
 * a best-match score, the last two mapped by Gson under fixed JSON names. copyWithHits builds a
 * new reply that keeps every field of a source except the hit list. Equality and hashing cover all
 * four fields, with the batch and score read through their getters.
 */
package app.work;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WorkLookupResponseDto {

    public final String keyword;

    public final List<WorkLookupHitDto> hits;

    @SerializedName("sourceBatch")
    private final String sourceBatch;

    @SerializedName("bestMatchScore")
    private final double bestMatchScore;

    public WorkLookupResponseDto(String keyword, List hits, String sourceBatch, double bestMatchScore) {
        // Only hits is checked here; a null list throws before any field is set, while keyword and
        // sourceBatch are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hits, "hits");
        this.keyword = keyword;
        this.hits = hits;
        this.sourceBatch = sourceBatch;
        this.bestMatchScore = bestMatchScore;
    }

    public static WorkLookupResponseDto copyWithHits(WorkLookupResponseDto source, List hits) {
        String keyword = source.keyword;
        String sourceBatch = source.getSourceBatch();
        double bestMatchScore = source.getBestMatchScore();
        source.getClass();
        // keyword is checked at this point, so copying a source whose keyword is null throws
        // before the new reply is made.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyword, "keyword");
        return new WorkLookupResponseDto(keyword, hits, sourceBatch, bestMatchScore);
    }

    public double getBestMatchScore() {
        return this.bestMatchScore;
    }

    public String getSourceBatch() {
        return this.sourceBatch;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkLookupResponseDto)) {
            return false;
        }

        WorkLookupResponseDto work = (WorkLookupResponseDto) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.keyword, work.keyword)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.hits, work.hits)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(getSourceBatch(), work.getSourceBatch())) {
            return false;
        }

        // Double.compare treats two NaN scores as equal and 0.0 as different from -0.0, unlike ==.
        return Double.compare(getBestMatchScore(), work.getBestMatchScore()) == 0;
    }

    public int hashCode() {
        int result = this.keyword.hashCode();
        result = (result * 31) + this.hits.hashCode();
        String sourceBatch = getSourceBatch();
        int hash = sourceBatch == null ? 0 : sourceBatch.hashCode();

        // The parts are combined in the order keyword, hits, sourceBatch, score, with a
        // multiplication by 31 before each later part; a null sourceBatch adds 0.
        return (((result * 31) + hash) * 31) + Double.hashCode(getBestMatchScore());
    }

    public String toString() {
        return "WorkLookupResponseDto(keyword=" + this.keyword + ", hits=" + this.hits + ", sourceBatch=" + getSourceBatch() + ", bestMatchScore=" + getBestMatchScore() + ")";
    }

    /**
     * No-argument form: no sourceBatch, a score of 0.0, and an empty list as hits.
     */
    public WorkLookupResponseDto() {
        // The keyword in this form is the empty string, so copyWithHits on such a reply passes its
        // keyword check.
        this("", kotlin.collections.CollectionsKt.emptyList(), null, 0.0d);
    }
}
