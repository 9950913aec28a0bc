/*
 * Value holder for the list of sources awaiting a shelf upload. Equality, hash and text form are
 * all derived from that one list.
 */
package app.inject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PendingShelfUploadState {

    public final List sources;

    public PendingShelfUploadState(List sources) {
        this.sources = sources;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PendingShelfUploadState)) return false;
        PendingShelfUploadState other = (PendingShelfUploadState) o;
        // Two states are equal when their lists are equal element by element, so a state rebuilt
        // from an equal list compares equal.
        if (!Intrinsics.areEqual(this.sources, other.sources)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Calling hashCode on a state whose list is null throws NullPointerException.
        int result = this.sources.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "PendingShelfUpload(sources=" + this.sources + ")";
    }
}
