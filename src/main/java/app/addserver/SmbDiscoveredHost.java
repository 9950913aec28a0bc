/*
 * Immutable value that pairs a discovered host's name with its IP string; equality, hashing and
 * the text form all use both fields.
 */
package app.addserver;

public final class SmbDiscoveredHost {
    public final String name;
    public final String ip;

    public SmbDiscoveredHost(String name, String ip) {
        jj.l_2.e(name, "name");
        jj.l_2.e(ip, "ip");
        this.name = name;
        this.ip = ip;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmbDiscoveredHost)) {
            return false;
        }
        SmbDiscoveredHost it = (SmbDiscoveredHost) other;
        return jj.l_2.a(name, it.name) && jj.l_2.a(ip, it.ip);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * name hash + ip hash, so equal hosts always hash alike.
        int h = name.hashCode() * 31 + ip.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return logging.LogFormatter.concat("SmbDiscoveredHost(name=", this.name, ", ip=", this.ip, ")");
    }
}
