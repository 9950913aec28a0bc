/*
 * Import state that carries the PendingPixivOpen request for opening the imported file.
 */
package app.open;

import kotlin.jvm.internal.Intrinsics;

/** 导入完成，携带 [pending]。 */
public final class Ready extends ImportState {
    public final PendingPixivOpen pending;

    /**
     * pending goes through checkNotNullParameter. Equality and hash depend only on the wrapped PendingPixivOpen.
     */
    public Ready(PendingPixivOpen pending) {
        Intrinsics.checkNotNullParameter(pending, "pending");
        this.pending = pending;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Ready)) return false;
        return Intrinsics.areEqual(this.pending, ((Ready) o).pending);
    }

    @Override
    public final int hashCode() {
        // Returns the wrapped request's hash unchanged, so a Ready and its pending hash alike.
        // They are still never equal, because equals first requires a Ready.
        return this.pending.hashCode();
    }

    @Override
    public final String toString() {
        return "Ready(pending=" + this.pending + ")";
    }
}
