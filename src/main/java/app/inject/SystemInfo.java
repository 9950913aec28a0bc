/*
 * Immutable value pairing the internal disk's total size and available size, with field-by-field
 * equality, a matching hash and a text form.
 */
package app.inject;

import app.ui.ComposerHelper;

public final class SystemInfo {

    public final long internalDiskVolume;
    public final long internalAvailableVolume;

    public SystemInfo(long internalDiskVolume, long internalAvailableVolume) {
        this.internalDiskVolume = internalDiskVolume;
        this.internalAvailableVolume = internalAvailableVolume;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SystemInfo)) return false;

        SystemInfo other = (SystemInfo) o;

        if (this.internalDiskVolume != other.internalDiskVolume) {
            return false;
        }

        return this.internalAvailableVolume == other.internalAvailableVolume;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.internalDiskVolume);
        // Combines the two hashes with a multiplier of 31; for example, disk 1 and available 2
        // give 1*31+2 = 33.
        return (result * 31) + Long.hashCode(this.internalAvailableVolume);
    }

    @Override
    public final String toString() {
        // The two ComposerHelper calls supply the label text and both values; the label reads
        // SystemInformation, not the class name.
        StringBuilder sb = ComposerHelper.startWithLong(
                this.internalDiskVolume,
                "SystemInformation(internalDiskVolume=",
                ", internalAvailableVolume=");
        String result = ComposerHelper.endWithLong(this.internalAvailableVolume, ")", sb);
        return result;
    }
}
