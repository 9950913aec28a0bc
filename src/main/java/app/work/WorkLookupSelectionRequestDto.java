/*
 * A value object whose equals, hashCode and toString all cover its eight fields in declaration
 * order. Gson key names come from SerializedName on the six private fields, while keyword and
 * author are public and use their field names.
 */
package app.work;

import strings.StringBuilders;
import format.FormatKt;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Records which work was picked from a lookup. keyword, selectedWorkId and candidateWorkIds go
 * through Intrinsics.checkNotNullParameter. author, previousWorkId, bookUrl and clientEventId may be null, and hashCode
 * and equals allow for that.
 */
public final class WorkLookupSelectionRequestDto {
    public final String keyword;
    public final String author;
    @SerializedName("selectedWorkId")
    private final String selectedWorkId;
    /**
     * A primitive int with no range check; the constructor stores any value, negative ones
     * included.
     */
    @SerializedName("hitRank")
    private final int hitRank;
    /**
     * The reference passed in is stored and compared through areEqual, so equality follows the
     * list's own equals.
     */
    @SerializedName("candidateWorkIds")
    private final List<String> candidateWorkIds;
    @SerializedName("previousWorkId")
    private final String previousWorkId;
    @SerializedName("bookUrl")
    private final String bookUrl;
    @SerializedName("clientEventId")
    private final String clientEventId;

    public WorkLookupSelectionRequestDto(String keyword, String author, String selectedWorkId, int hitRank, List<String> candidateWorkIds, String previousWorkId, String bookUrl, String clientEventId) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(selectedWorkId, "selectedWorkId");
        Intrinsics.checkNotNullParameter(candidateWorkIds, "candidateWorkIds");
        this.keyword = keyword;
        this.author = author;
        this.selectedWorkId = selectedWorkId;
        this.hitRank = hitRank;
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
        // All eight fields must match; hitRank is compared with == and the rest through areEqual.
        return Intrinsics.areEqual(this.keyword, dto.keyword) && Intrinsics.areEqual(this.author, dto.author) && Intrinsics.areEqual(this.selectedWorkId, dto.selectedWorkId) && this.hitRank == dto.hitRank && Intrinsics.areEqual(this.candidateWorkIds, dto.candidateWorkIds) && Intrinsics.areEqual(this.previousWorkId, dto.previousWorkId) && Intrinsics.areEqual(this.bookUrl, dto.bookUrl) && Intrinsics.areEqual(this.clientEventId, dto.clientEventId);
    }

    @Override
    public final int hashCode() {
        // Starts from keyword. author adds 0 when null before the multiply by 31, and
        // selectedWorkId is then folded in through hashString.
        int keywordHash = this.keyword.hashCode() * 31;
        String authorValue = this.author;
        int hash = FormatKt.hashString((keywordHash + (authorValue == null ? 0 : authorValue.hashCode())) * 31, 31, this.selectedWorkId);
        // hitRank and then the candidate list are folded in, in field order, each through a
        // FormatKt helper with factor 31.
        hash = FormatKt.hashInt(this.hitRank, hash, 31);
        hash = FormatKt.hashObject(this.candidateWorkIds, hash, 31);
        String previousWorkIdValue = this.previousWorkId;
        // The three trailing nullable strings each add 0 when null; clientEventId is added last
        // with no multiply.
        hash = (hash + (previousWorkIdValue == null ? 0 : previousWorkIdValue.hashCode())) * 31;
        String bookUrlValue = this.bookUrl;
        hash = (hash + (bookUrlValue == null ? 0 : bookUrlValue.hashCode())) * 31;
        String clientEventIdValue = this.clientEventId;
        return hash + (clientEventIdValue != null ? clientEventIdValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields are read into locals and appended in declaration order. The last two, with the
        // closing parenthesis string, are passed to appendToString.
        String selectedWorkIdValue = this.selectedWorkId;
        int hitRankValue = this.hitRank;
        List<String> candidates = this.candidateWorkIds;
        String previousWorkIdValue = this.previousWorkId;
        String bookUrlValue = this.bookUrl;
        String clientEventIdValue = this.clientEventId;
        StringBuilder sb = LogFormatter.startBuilder("WorkLookupSelectionRequestDto(keyword=", this.keyword, ", author=", this.author, ", selectedWorkId=");
        sb.append(selectedWorkIdValue);
        sb.append(", hitRank=");
        sb.append(hitRankValue);
        sb.append(", candidateWorkIds=");
        sb.append(candidates);
        sb.append(", previousWorkId=");
        sb.append(previousWorkIdValue);
        sb.append(", bookUrl=");
        return StringBuilders.appendToString(sb, bookUrlValue, ", clientEventId=", clientEventIdValue, ")");
    }
}
