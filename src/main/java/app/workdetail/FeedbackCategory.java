/*
 * Pairs a feedback category's API value with the string resource id used as its label; two
 * instances are equal when both parts match.
 */
package app.workdetail;

public final class FeedbackCategory {
    public final String apiValue;
    public final int    labelRes;

    public FeedbackCategory(String apiValue, int labelRes) {
        this.apiValue = apiValue;
        this.labelRes = labelRes;
    }

    @Override
    public final int hashCode() {
        // Adds labelRes's hash to apiValue's hash times 31. A null apiValue, which the constructor
        // does not reject, throws here and in equals.
        return Integer.hashCode(labelRes) + (apiValue.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WorkDetailFeedbackCategory(apiValue=" + apiValue + ", labelRes=" + labelRes + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FeedbackCategory) && apiValue.equals(((FeedbackCategory) obj).apiValue) && labelRes == ((FeedbackCategory) obj).labelRes;
        }
        return true;
    }

}
