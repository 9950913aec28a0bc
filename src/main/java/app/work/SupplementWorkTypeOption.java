/*
 * Pairs an apiValue string with an int labelRes as an immutable value whose equality, hash code
 * and text form use both fields.
 */
package app.work;

public final class SupplementWorkTypeOption {

    public final String apiValue;

    public final int labelRes;

    public SupplementWorkTypeOption(String apiValue, int labelRes) {
        this.apiValue = apiValue;
        this.labelRes = labelRes;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SupplementWorkTypeOption)) {
                return false;
            }
            SupplementWorkTypeOption supplementWorkTypeOption = (SupplementWorkTypeOption) other;
            // apiValue is dereferenced directly, so a null apiValue throws NullPointerException
            // here and in hashCode.
            if (!this.apiValue.equals(supplementWorkTypeOption.apiValue) || this.labelRes != supplementWorkTypeOption.labelRes) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // For example, apiValue "a" (hash 97) and labelRes 2 give 97 * 31 + 2 = 3009.
        return Integer.hashCode(this.labelRes) + (this.apiValue.hashCode() * 31);
    }

    public String toString() {
        return "SupplementWorkTypeOption(apiValue=" + this.apiValue + ", labelRes=" + this.labelRes + ")";
    }
}
