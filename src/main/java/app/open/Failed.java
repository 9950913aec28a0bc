package app.open;

import kotlin.jvm.internal.Intrinsics;

/**
 * An import result carrying a failure reason. Unlike Success's displayName, reason is not passed
 * to checkNotNullParameter.
 */
public final class Failed extends ImportResult {
    public final String reason;

    public Failed(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Failed)) return false;
        return Intrinsics.areEqual(this.reason, ((Failed) o).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(reason=" + this.reason + ")";
    }
}
