/*
 * Holds two display strings for a local file, a size label and a modified label, as an immutable
 * value whose equality, hash code and text form are all built from both fields.
 */
package app.work;

public final class LocalFileMeta {

    public final String sizeLabel;

    public final String modifiedLabel;

    public LocalFileMeta(String sizeLabel, String modifiedLabel) {
        this.sizeLabel = sizeLabel;
        this.modifiedLabel = modifiedLabel;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalFileMeta)) {
            return false;
        }
        LocalFileMeta localFileMeta = (LocalFileMeta) other;

        // Intrinsics.areEqual is null-safe, so two metas whose labels are both null compare equal
        // instead of throwing.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sizeLabel, localFileMeta.sizeLabel)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.modifiedLabel, localFileMeta.modifiedLabel)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        String size = this.sizeLabel;
        // A null label hashes as 0; e.g. both labels null gives 0 * 31 + 0 = 0.
        int hash1 = size == null ? 0 : size.hashCode();

        int result = hash1 * 31;
        String modified = this.modifiedLabel;
        int hash2 = modified != null ? modified.hashCode() : 0;

        return result + hash2;
    }

    public String toString() {
        return "LocalFileMeta(sizeLabel=" + this.sizeLabel + ", modifiedLabel=" + this.modifiedLabel + ")";
    }
}
