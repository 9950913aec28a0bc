/*
 * Immutable value holding four long figures for a zip file: fileSize, cdOffset, cdSize and
 * totalEntries. Beyond storing them, it only provides value equality over all four fields, a
 * matching hash and a readable toString, so two layouts are interchangeable exactly when every
 * field matches.
 */
package app.cover;

import app.ui.ComposerHelper;
import format.FormatKt;
import http.FloatAnimationHelper;

public final class ZipCentralLayout {
    public final long fileSize;
    public final long cdOffset;
    public final long cdSize;
    public final long totalEntries;

    public ZipCentralLayout(long fileSize, long cdOffset, long cdSize, long totalEntries) {
        this.fileSize = fileSize;
        this.cdOffset = cdOffset;
        this.cdSize = cdSize;
        this.totalEntries = totalEntries;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZipCentralLayout)) {
            return false;
        }
        ZipCentralLayout zipCentralLayout = (ZipCentralLayout) obj;
        if (this.fileSize != zipCentralLayout.fileSize) {
            return false;
        }
        // For example, layouts that agree on fileSize, cdOffset and cdSize but have totalEntries
        // of 10 and 11 are unequal.
        return this.cdOffset != zipCentralLayout.cdOffset ? false : this.cdSize != zipCentralLayout.cdSize ? false : this.totalEntries == zipCentralLayout.totalEntries;
    }

    @Override
    public int hashCode() {
        // Combines the first three fields with multiplier 31, in the same order as equals, and
        // adds the totalEntries hash last, so equal layouts always produce equal hashes.
        int hash = FloatAnimationHelper.hashLong(FloatAnimationHelper.hashLong(Long.hashCode(this.fileSize) * 31, 31, this.cdOffset), 31, this.cdSize);
        return Long.hashCode(this.totalEntries) + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = ComposerHelper.builderWithLong(this.fileSize, "ZipCentralLayout(fileSize=", ", cdOffset=");
        builder.append(this.cdOffset);
        FormatKt.appendLong(builder, ", cdSize=", this.cdSize, ", totalEntries=");
        return ComposerHelper.finishWithLong(this.totalEntries, ")", builder);
    }
}
