/*
 * Immutable value holding a drive quota in bytes, as built by CymeVioApi.getQuota, with equality,
 * hashing and text form over all three fields.
 */
package app.cymevio;

public final class CymeVioQuota {
    public final long totalBytes;
    public final long usedBytes;
    public final long freeBytes;

    public CymeVioQuota(long totalBytes, long usedBytes, long freeBytes) {
        this.totalBytes = totalBytes;
        this.usedBytes = usedBytes;
        this.freeBytes = freeBytes;
    }

    /**
     * Two quotas are equal only when total, used and free all match; a non-quota or null argument
     * gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CymeVioQuota)) {
            return false;
        }
        CymeVioQuota quota = (CymeVioQuota) obj;
        if (!(this.totalBytes == quota.totalBytes)) {
            return false;
        }
        if (!(this.usedBytes == quota.usedBytes)) {
            return false;
        }
        if (this.freeBytes == quota.freeBytes) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order total, used, free with multiplier 31. For example,
        // values 1, 2 and 3 give (1*31+2)*31+3 = 1026, so equal quotas hash equally, as equals
        // requires.
        return Long.hashCode(this.freeBytes) + (Long.hashCode(this.totalBytes) * 31 + Long.hashCode(this.usedBytes)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("CymeVioQuota(totalBytes=").append(this.totalBytes).append(", usedBytes=");
        s.append(this.usedBytes);
        s.append(", freeBytes=");
        s.append(this.freeBytes);
        s.append(")");
        return s.toString();
    }
}
