/*
 * Import state reporting a failure with a text reason. Equality and hash depend on reason alone,
 * so two failures with the same reason string are interchangeable.
 */
package app.open;

import kotlin.jvm.internal.Intrinsics;

/**
 * An import state carrying a failure reason. reason is stored without going through checkNotNullParameter.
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
        // areEqual counts two null reasons as equal.
        return Intrinsics.areEqual(this.reason, ((ImportFailed) o).reason);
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
