/*
 * TransferKind variant wrapping one CymeVioTokenBundle. Equality and hash come from the bundle
 * alone, and hashCode requires the bundle to be non-null.
 */
package app.cymevio;

public final class Success extends TransferKind {
    public final CymeVioTokenBundle bundle;

    public Success(CymeVioTokenBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        return jj.l_2.a(this.bundle, ((Success) obj).bundle);
    }

    @Override
    public final int hashCode() {
        return this.bundle.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(bundle=" + this.bundle + ")";
    }
}
