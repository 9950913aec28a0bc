/*
 * Immutable pair of used and allocated byte counts from a Dropbox space-usage result, with
 * equality and hashing over both fields.
 */
package app.dropbox;

import app.ui.ComposerHelper;

public final class DropboxSpaceUsage {
    public final long usedBytes;
    public final long allocatedBytes;

    public DropboxSpaceUsage(long usedBytes, long allocatedBytes) {
        this.usedBytes = usedBytes;
        this.allocatedBytes = allocatedBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DropboxSpaceUsage)) {
            return false;
        }
        DropboxSpaceUsage dropboxSpaceUsage = (DropboxSpaceUsage) other;
        if (this.usedBytes != dropboxSpaceUsage.usedBytes) {
            return false;
        }
        return this.allocatedBytes == dropboxSpaceUsage.allocatedBytes;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as usedBytes hash times 31 plus allocatedBytes hash, so swapping the
        // two values usually changes the hash.
        return Long.hashCode(this.allocatedBytes) + Long.hashCode(this.usedBytes) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder r = ComposerHelper.builderWithNumber(this.usedBytes, "DropboxSpaceUsage(usedBytes=", ", allocatedBytes=");
        return ComposerHelper.appendNumberAndBuild(this.allocatedBytes, ")", r);
    }
}
