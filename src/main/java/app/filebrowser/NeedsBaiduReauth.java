/*
 * Carries one Server as a case of AuthRequirement; two instances are equal exactly when their
 * servers are equal, and hashCode agrees with that.
 */
package app.filebrowser;

import net.fenriria.app.database.Server;

public final class NeedsBaiduReauth extends AuthRequirement {
    public final Server server;

    public NeedsBaiduReauth(Server server) {
        // A null server throws here, so hashCode never meets null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(server, "server");
        this.server = server;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NeedsBaiduReauth)) {
            return false;
        }
        NeedsBaiduReauth needsBaiduReauth = (NeedsBaiduReauth) obj;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.server, needsBaiduReauth.server)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.server.hashCode();
    }

    @Override
    public final String toString() {
        return "NeedsBaiduReauth(server=" + this.server + ")";
    }
}
