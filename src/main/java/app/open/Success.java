/*
 * Import result for a successful import, holding the resulting FileObject and the name to show for
 * it. Equality and hash cover both fields.
 */
package app.open;

import kotlin.jvm.internal.Intrinsics;
import net.fenriria.app.model.FileObject;

/** 导入成功，携带 [fileObject] 与显示名。 */
public final class Success extends ImportResult {
    public final FileObject fileObject;
    public final String displayName;

    /**
     * Only displayName goes through checkNotNullParameter; fileObject is stored as passed.
     */
    public Success(FileObject fileObject, String displayName) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.fileObject = fileObject;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Success)) return false;
        Success success = (Success) o;
        // Comparing fileObject relies on FileObject's own equals.
        if (!Intrinsics.areEqual(this.fileObject, success.fileObject)) return false;
        return Intrinsics.areEqual(this.displayName, success.displayName);
    }

    @Override
    public final int hashCode() {
        // Computed as fileObject's hash times 31, plus displayName's hash. For displayName "a"
        // (97) the result is 31 * fileObject.hashCode() + 97.
        return this.displayName.hashCode() + (this.fileObject.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(fileObject=" + this.fileObject + ", displayName=" + this.displayName + ")";
    }
}
