/*
 * Holds the reply to a manual work submission: a submission id, mapped by Gson under a fixed JSON
 * name, and a status string. The only constructor sets id 0 and status "pending", and equality,
 * hashing and text form all use both fields.
 */
package app.work;

import com.google.gson.annotations.SerializedName;

public final class WorkManualSubmissionResponseDto {

    @SerializedName("submissionId")
    private final long submissionId;

    public final String status;

    public WorkManualSubmissionResponseDto() {
        this.submissionId = 0L;
        this.status = "pending";
    }

    public long getSubmissionId() {
        return this.submissionId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkManualSubmissionResponseDto)) {
            return false;
        }
        WorkManualSubmissionResponseDto response = (WorkManualSubmissionResponseDto) other;
        // The id is compared first with a plain long comparison; status uses the null-safe
        // Intrinsics.areEqual.
        if (this.submissionId != response.submissionId) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, response.status)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, id 5 gives Long.hashCode(5) = 5 and 5 * 31 = 155, to which the status hash
        // is added.
        int result = Long.hashCode(this.submissionId) * 31;
        return this.status.hashCode() + result;
    }

    public String toString() {
        StringBuilder b = new StringBuilder("WorkManualSubmissionResponseDto(submissionId=");
        b.append(this.submissionId);
        b.append(", status=");
        b.append(this.status);
        b.append(")");
        return b.toString();
    }
}
