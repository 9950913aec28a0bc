/*
 * A value pair of a server's total and used byte counts; equals and hashCode compare both fields.
 */
package app.addserver;

public final class ServerStorageUsage

{

    public final long totalBytes;

    /**
     * No ordering between the two counts is enforced; drawServerItem divides only when totalBytes
     * > 0.
     */
    public final long usedBytes;

    public ServerStorageUsage(long totalBytes, long usedBytes) {
        this.totalBytes = totalBytes;
        this.usedBytes = usedBytes;
    }

    @Override
    public final boolean equals(Object item) {
        if (this == item) return true;
        if (!(item instanceof ServerStorageUsage)) return false;
        ServerStorageUsage that = (ServerStorageUsage) item;
        if (totalBytes != that.totalBytes) return false;
        return usedBytes == that.usedBytes;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * hash(total) + hash(used), so equal pairs hash alike; total 2
        // and used 1 give 63.
        int hash = Long.hashCode(totalBytes);
        hash = 31 * hash;
        int result = Long.hashCode(usedBytes);
        return result + hash;
    }

    @Override
    public final String toString() {
        StringBuilder ret = a1.d_2.s(totalBytes,
                "ServerStorageUsage(totalBytes=", ", usedBytes=");
        return a1.d_2.g(usedBytes, ")", ret);
    }


}
