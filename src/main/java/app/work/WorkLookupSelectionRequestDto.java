package app.work;

import app.filebrowser.StringBuilderHelpers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Records which work was picked from a lookup. keyword, selectedWorkId and candidateWorkIds go
 * through jj.l_2.e. author, previousWorkId, bookUrl and clientEventId may be null, and hashCode
 * and equals allow for that.
 */
public final class WorkLookupSelectionRequestDto {
    public final String keyword;
    public final String author;
    @SerializedName("selectedWorkId")
    private final String selectedWorkId;
    @SerializedName("hitRank")
    private final int hitRank;
    @SerializedName("candidateWorkIds")
    private final List<String> candidateWorkIds;
    @SerializedName("previousWorkId")
    private final String previousWorkId;
    @SerializedName("bookUrl")
    private final String bookUrl;
    @SerializedName("clientEventId")
    private final String clientEventId;

    public WorkLookupSelectionRequestDto(String keyword, String author, String selectedWorkId, int hitRank, List<String> candidateWorkIds, String previousWorkId, String bookUrl, String clientEventId) {
        jj.l_2.e(keyword, "keyword");
        jj.l_2.e(selectedWorkId, "selectedWorkId");
        jj.l_2.e(candidateWorkIds, "candidateWorkIds");
        this.keyword = keyword;
        this.author = author;
        this.selectedWorkId = selectedWorkId;
        this.hitRank = hitRank;
        // The candidate list is kept by reference and not copied here.
        this.candidateWorkIds = candidateWorkIds;
        this.previousWorkId = previousWorkId;
        this.bookUrl = bookUrl;
        this.clientEventId = clientEventId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkLookupSelectionRequestDto)) {
            return false;
        }
        WorkLookupSelectionRequestDto dto = (WorkLookupSelectionRequestDto) other;
        return jj.l_2.a(this.keyword, dto.keyword) && jj.l_2.a(this.author, dto.author) && jj.l_2.a(this.selectedWorkId, dto.selectedWorkId) && this.hitRank == dto.hitRank && jj.l_2.a(this.candidateWorkIds, dto.candidateWorkIds) && jj.l_2.a(this.previousWorkId, dto.previousWorkId) && jj.l_2.a(this.bookUrl, dto.bookUrl) && jj.l_2.a(this.clientEventId, dto.clientEventId);
    }

    @Override
    public final int hashCode() {
        // keyword.hashCode() is called without a null check, so keyword must never be null.
        int keywordHash = this.keyword.hashCode() * 31;
        String authorValue = this.author;
        int hash = v9.a_2.b((keywordHash + (authorValue == null ? 0 : authorValue.hashCode())) * 31, 31, this.selectedWorkId);
        hash = v9.a_2.a(this.hitRank, hash, 31);
        // candidateWorkIds enters the hash through its list hash, so both element order and
        // contents count.
        hash = i4.b_2.e(this.candidateWorkIds, hash, 31);
        String previousWorkIdValue = this.previousWorkId;
        hash = (hash + (previousWorkIdValue == null ? 0 : previousWorkIdValue.hashCode())) * 31;
        String bookUrlValue = this.bookUrl;
        hash = (hash + (bookUrlValue == null ? 0 : bookUrlValue.hashCode())) * 31;
        String clientEventIdValue = this.clientEventId;
        // clientEventId is the last field and is added without a trailing multiply by 31.
        return hash + (clientEventIdValue != null ? clientEventIdValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The fields are read into locals first. The output order follows the declaration order.
        String selectedWorkIdValue = this.selectedWorkId;
        int hitRankValue = this.hitRank;
        List<String> candidates = this.candidateWorkIds;
        String previousWorkIdValue = this.previousWorkId;
        String bookUrlValue = this.bookUrl;
        String clientEventIdValue = this.clientEventId;
        StringBuilder sb = i4.b_2.p("WorkLookupSelectionRequestDto(keyword=", this.keyword, ", author=", this.author, ", selectedWorkId=");
        sb.append(selectedWorkIdValue);
        sb.append(", hitRank=");
        sb.append(hitRankValue);
        sb.append(", candidateWorkIds=");
        sb.append(candidates);
        sb.append(", previousWorkId=");
        sb.append(previousWorkIdValue);
        sb.append(", bookUrl=");
        return StringBuilderHelpers.appendPairAndBuild(sb, bookUrlValue, ", clientEventId=", clientEventIdValue, ")");
    }
}
