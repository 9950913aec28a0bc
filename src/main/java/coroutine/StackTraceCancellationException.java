/*
 * A cancellation exception that skips walking the stack: fillInStackTrace installs a prepared
 * array chosen by kind, which keeps construction cheap. Kind 0 uses the empty array, 1 the shared
 * trace, and any other value the default trace.
 */
package coroutine;

import app.stacktrace.DefaultStackTraces;
import app.trace.SharedStackTraces;

import java.util.concurrent.CancellationException;

public abstract class StackTraceCancellationException extends CancellationException {
    public final int kind;

    public StackTraceCancellationException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (kind) {
            case 0:
                setStackTrace(AnnotatedStringClipConverter.emptyStackTrace);
                return this;
            case 1:
                setStackTrace(SharedStackTraces.stackTrace);
                return this;
            default:
                setStackTrace(DefaultStackTraces.stackTrace);
                return this;
        }
    }
}
