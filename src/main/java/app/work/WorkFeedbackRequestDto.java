/*
 * Carries a feedback report: a type, a description, a list of categories and an optional bookUrl.
 * The constructor rejects a null type, description or categories. bookUrl is the only field that
 * may be null and the only one with a SerializedName.
 */
package app.work;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WorkFeedbackRequestDto {
    public final String type;
    public final String description;
    public final List categories;
    @SerializedName("bookUrl")
    private final String bookUrl;

    /**
     * Parameter order puts bookUrl before categories, the reverse of the field order that equals,
     * hashCode and toString follow.
     */
    public WorkFeedbackRequestDto(String type, String description, String bookUrl, List categories) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categories, "categories");
        this.type = type;
        this.description = description;
        this.categories = categories;
        this.bookUrl = bookUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkFeedbackRequestDto)) {
            return false;
        }
        WorkFeedbackRequestDto dto = (WorkFeedbackRequestDto) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.type, dto.type) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, dto.description) && kotlin.jvm.internal.Intrinsics.areEqual(this.categories, dto.categories) && kotlin.jvm.internal.Intrinsics.areEqual(this.bookUrl, dto.bookUrl);
    }

    @Override
    public final int hashCode() {
        // Folds in type, then description, then categories, each with factor 31, then adds
        // bookUrl's hash last, or 0 when it is null.
        int hash = format.FormatKt.hashObject(this.categories, format.FormatKt.hashString(this.type.hashCode() * 31, 31, this.description), 31);
        return hash + (this.bookUrl == null ? 0 : this.bookUrl.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = logging.LogFormatter.startBuilder("WorkFeedbackRequestDto(type=", this.type, ", description=", this.description, ", categories=");
        sb.append(this.categories);
        sb.append(", bookUrl=");
        sb.append(this.bookUrl);
        sb.append(")");
        return sb.toString();
    }
}
