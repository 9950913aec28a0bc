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
     * The constructor order is type, description, bookUrl, categories, which is not the field
     * order. Three adjacent String parameters can be swapped without any compile error.
     */
    public WorkFeedbackRequestDto(String type, String description, String bookUrl, List categories) {
        jj.l_2.e(type, "type");
        jj.l_2.e(description, "description");
        jj.l_2.e(categories, "categories");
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
        return jj.l_2.a(this.type, dto.type) && jj.l_2.a(this.description, dto.description) && jj.l_2.a(this.categories, dto.categories) && jj.l_2.a(this.bookUrl, dto.bookUrl);
    }

    @Override
    public final int hashCode() {
        // The fold follows the field order: type, description, categories, then bookUrl added
        // last.
        int hash = i4.b_2.e(this.categories, v9.a_2.b(this.type.hashCode() * 31, 31, this.description), 31);
        String str = this.bookUrl;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        String str = this.bookUrl;
        StringBuilder sbP = i4.b_2.p("WorkFeedbackRequestDto(type=", this.type, ", description=", this.description, ", categories=");
        sbP.append(this.categories);
        sbP.append(", bookUrl=");
        sbP.append(str);
        sbP.append(")");
        return sbP.toString();
    }
}
