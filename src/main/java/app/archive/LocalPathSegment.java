/*
 * Value pairing a display title with a document id that may be null; equality and hashing both use
 * the two fields.
 */
package app.archive;

import i4.LogFormatter;
import jj.Intrinsics;

public final class LocalPathSegment {
    public final String title;
    public final String documentId;

    public LocalPathSegment(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
        this.documentId = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalPathSegment)) {
            return false;
        }
        LocalPathSegment localPathSegment = (LocalPathSegment) obj;
        if (!Intrinsics.areEqual(this.title, localPathSegment.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.documentId, localPathSegment.documentId);
    }

    @Override
    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String str = this.documentId;
        // A null documentId adds 0, so a title hashing to 7 gives 7 × 31 + 0 = 217.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return LogFormatter.concat("LocalPathSegment(title=", this.title, ", documentId=", this.documentId, ")");
    }
}
