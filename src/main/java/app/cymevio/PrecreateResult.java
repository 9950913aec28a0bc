/*
 * Wraps the upload id returned by a precreate step; equality and hashing depend only on uploadId.
 */
package app.cymevio;

import app.ui.ComposerHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PrecreateResult {
    public final String uploadId;

    public PrecreateResult(String uploadId) {
        Intrinsics.checkNotNullParameter(uploadId, "uploadId");
        this.uploadId = uploadId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrecreateResult) {
                PrecreateResult that = (PrecreateResult) other;
                if (Intrinsics.areEqual(this.uploadId, that.uploadId)) return true;
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int x = this.uploadId.hashCode() * 31;
        // A fixed constant is added to 31 times the id hash, so equal ids still give equal hashes.
        return -1760741145 + x;
    }

    @Override
    public String toString() {
        // The text also names a fixed upload host that is not stored in any field.
        return ComposerHelper.wrap("PrecreateResult(uploadId=", this.uploadId, ", uploadHost=https://d.pcs.baidu.com)");
    }
}
