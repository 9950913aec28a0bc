/*
 * Result value for a failed QQ login, holding the message to report and whether it is meant for
 * the user. The one-argument constructor always marks the failure as user-visible. The
 * two-argument form lets a caller pass false, as cancellation does.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class QqFailure extends SampleSizing {
    public final String message;
    public final boolean userVisible;

    public QqFailure(String m) {
        this.message = m;
        this.userVisible = true;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof QqFailure
                && Intrinsics.areEqual(this.message, ((QqFailure) o).message)
                && this.userVisible == ((QqFailure) o).userVisible);
    }

    @Override
    public final int hashCode() {
        // Computed as message.hashCode() * 31 plus 1231 for true or 1237 for false. A null message
        // throws here, although equals accepts it.
        return Boolean.hashCode(this.userVisible)
                + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "QqFailure(message=" + this.message + ", userVisible=" + this.userVisible + ")";
    }

    public QqFailure(String message, boolean userVisible) {
        this.message = message;
        this.userVisible = userVisible;
    }
}
