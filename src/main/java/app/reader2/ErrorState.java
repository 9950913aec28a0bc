/*
 * Reader state that carries the Throwable that ended loading, with value equality so two states
 * holding equal errors compare equal.
 */
package app.reader2;

public final class ErrorState extends ReaderBase {
    public final Throwable visError;

    public ErrorState(Throwable throwable) {
       visError = throwable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState other2 = (ErrorState) other;
        // Intrinsics.areEqual is the Kotlin runtime's null-aware equals, so two null errors also
        // count as equal here.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(visError, other2.visError)) {
           return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the error's own hash, so it stays consistent with equals for equal errors.
        return visError.hashCode();
    }

    @Override
    public String toString() {
        // Prints the Throwable's toString, which includes its class name and not only its message.
        return "Error(message=" + visError + ")";
    }
}
