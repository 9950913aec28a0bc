/*
 * Immutable pair of total and used byte counts with value equality, a 31-based hash and a
 * StorageUsage(totalBytes=..., usedBytes=...) text form.
 */
package app.source;

import app.ui.ComposerHelper;

public final class StorageUsage {
    public final long totalBytes;
    public final long usedBytes;

    /**
     * No relation between the two values is checked; used may exceed total, and either may be
     * negative.
     */
    public StorageUsage(long totalBytes, long usedBytes) {
        this.totalBytes = totalBytes;
        this.usedBytes = usedBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageUsage)) {
            return false;
        }
        StorageUsage storageUsage = (StorageUsage) obj;
        if (this.totalBytes != storageUsage.totalBytes) {
            return false;
        }
        return this.usedBytes == storageUsage.usedBytes;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the total's hash plus the used count's hash, which agrees with
        // equals comparing both fields.
        int i = Long.hashCode(this.totalBytes) * 31;
        return Long.hashCode(this.usedBytes) + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = ComposerHelper.startBuilder(this.totalBytes, "StorageUsage(totalBytes=", ", usedBytes=");
        return ComposerHelper.finishBuilder(this.usedBytes, ")", sb);
    }
}
