/*
 * Holds the used and total byte counts of a drive quota as immutable values with value equality.
 * Two instances are equal only when both counts match, and hashCode is 31 times the hash of used
 * plus the hash of total.
 */
package onedrive2;

import app.ui.ComposerHelper;

public final class OneDriveSpaceUsage {
    /**
     * Neither count is checked, so used may exceed total; the enricher clamps the derived
     * remaining space at zero.
     */
    public final long usedBytes;
    public final long totalBytes;

    public OneDriveSpaceUsage(long usedBytes, long totalBytes) {
        this.usedBytes = usedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OneDriveSpaceUsage)) {
            return false;
        }
        OneDriveSpaceUsage other = (OneDriveSpaceUsage) obj;
        if (this.usedBytes != other.usedBytes) {
            return false;
        }
        return this.totalBytes == other.totalBytes;
    }

    @Override
    public final int hashCode() {
        int i = Long.hashCode(this.usedBytes) * 31;
        return Long.hashCode(this.totalBytes) + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = ComposerHelper.startBuilder(this.usedBytes, "OneDriveSpaceUsage(usedBytes=", ", totalBytes=");
        return ComposerHelper.finishBuilder(this.totalBytes, ")", sb);
    }
}
