package app.open;

import jj.l_2;

/**
 * An import state carrying a failure reason. reason is stored without going through l_2.e.
 */
public final class ImportFailed extends ImportState {
    public final String reason;

    public ImportFailed(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImportFailed)) return false;
        return l_2.a(this.reason, ((ImportFailed) o).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "ImportFailed(reason=" + this.reason + ")";
    }
}
