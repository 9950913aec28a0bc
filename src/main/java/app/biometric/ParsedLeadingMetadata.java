/*
 * Holds a title, a list of bracket segments and a leading-metadata flag as a final value with
 * field-by-field equals, hashCode and toString.
 */
package app.biometric;

import java.util.List;
import java.util.Objects;

public final class ParsedLeadingMetadata {
    public final String title;
    public final Object bracketSegments;
    public final boolean hadLeadingMetadata;

    public ParsedLeadingMetadata(String titleRest, List bracketSegments, boolean hadLeadingMetadata) {
        this.title = titleRest;
        this.bracketSegments = bracketSegments;
        this.hadLeadingMetadata = hadLeadingMetadata;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedLeadingMetadata)) {
            return false;
        }
        ParsedLeadingMetadata parsedLeadingMetadata = (ParsedLeadingMetadata) other;
        return Objects.equals(this.title, parsedLeadingMetadata.title) && this.bracketSegments.equals(parsedLeadingMetadata.bracketSegments) && this.hadLeadingMetadata == parsedLeadingMetadata.hadLeadingMetadata;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual 31 multiplier. For example, title hash 2, segments hash
        // 3 and flag true give (2*31+3)*31 + 1231 = 3246.
        return Boolean.hashCode(this.hadLeadingMetadata) + (this.bracketSegments.hashCode() + (this.title.hashCode() * 31)) * 31;
    }

    @Override
    public final String toString() {
        // Labels the title as titleRest, matching the constructor parameter, and passes the flag
        // and the closing ")" to finishWithBoolean to finish the text.
        return app.ui.ComposerHelper.finishWithBoolean(")",
                new StringBuilder("ParsedLeadingMetadata(titleRest=").append(this.title).append(", bracketSegments=").append(this.bracketSegments)
                .append(", hadLeadingMetadata="), this.hadLeadingMetadata);
    }
}
