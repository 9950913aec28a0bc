/*
 * A TranslateState variant that carries an integer progress and an optional detail string, with
 * value equality, hashing and a text form over both fields.
 */
package app.translate;

import lang.Intrinsics;

public final class RunningState extends TranslateState {
    public final int progress;
    public final String detail;

    public RunningState(int progress, String detail) {
        this.progress = progress;
        // detail is not checked for null, and equals, hashCode and toString each accept a null
        // detail.
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RunningState)) {
            return false;
        }
        RunningState runningState = (RunningState) other;
        if (this.progress != runningState.progress) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, runningState.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is progress * 31 plus the detail's hash, and a null detail counts as 0; e.g.
        // progress 2 with a null detail hashes to 62.
        int hash = Integer.hashCode(this.progress) * 31;
        String detail = this.detail;
        return hash + (detail == null ? 0 : detail.hashCode());
    }

    @Override
    public final String toString() {
        return "Running(progress=" + this.progress + ", detail=" + this.detail + ")";
    }
}
