/*
 * Value holding one line of text and whether that line is completed.
 */
package app.reader3;

import app.lang.Intrinsics;

public final class RemoteArchivePrepareLine {
    public final boolean completed;
    public final String text;

    public RemoteArchivePrepareLine(String str, boolean z) {
        this.text = str;
        this.completed = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteArchivePrepareLine)) {
            return false;
        }
        RemoteArchivePrepareLine remoteArchivePrepareLine = (RemoteArchivePrepareLine) obj;
        return Intrinsics.areEqual(this.text, remoteArchivePrepareLine.text) && this.completed == remoteArchivePrepareLine.completed;
    }

    public final int hashCode() {
        // The constructor does not null-check text, and hashCode calls text.hashCode directly, so
        // hashing needs a non-null text.
        return Boolean.hashCode(this.completed) + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "RemoteArchivePrepareLine(text=" + this.text + ", completed=" + this.completed + ")";
    }
}
