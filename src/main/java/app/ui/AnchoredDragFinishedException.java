package app.ui;

import java.util.concurrent.CancellationException;

/**
 * Overridden so creating this cancellation never captures a stack trace. super.fillInStackTrace is
 * never called.
 */
public final class AnchoredDragFinishedException extends CancellationException {
    public AnchoredDragFinishedException() {
        super("Anchored drag finished");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
