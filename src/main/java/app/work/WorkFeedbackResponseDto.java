/*
 * Gson-mapped response carrying a feedback id and a status string, exposed through getFeedbackId
 * and the public b field, with value equality over both.
 */
package app.work;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

public final class WorkFeedbackResponseDto {
    @SerializedName("feedbackId")
    private final long feedbackId;
    // Gson 按 status 键读写该字段
    @SerializedName("status")
    public final String b;

    public final long getFeedbackId() {
        return this.feedbackId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkFeedbackResponseDto)) {
            return false;
        }
        WorkFeedbackResponseDto workFeedbackResponseDto = (WorkFeedbackResponseDto) other;
        return this.feedbackId == workFeedbackResponseDto.feedbackId && Intrinsics.areEqual(this.b, workFeedbackResponseDto.b);
    }

    @Override
    public final int hashCode() {
        // hashCode requires b to be non-null; equals does not.
        return this.b.hashCode() + (Long.hashCode(this.feedbackId) * 31);
    }

    @Override
    public final String toString() {
        return LogFormatter.buildWithLong(this.feedbackId, "WorkFeedbackResponseDto(feedbackId=", ", status=", this.b).append(")").toString();
    }

    /**
     * The no-argument constructor gives the defaults Gson starts from, id 0 and status pending;
     * keys present in the JSON overwrite them.
     */
    public WorkFeedbackResponseDto() {
        this.feedbackId = 0L;
        this.b = "pending";
    }
}
