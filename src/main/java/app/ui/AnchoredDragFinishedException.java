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
        setStackTrace(e1.a_2.b);
        return this;
    }
}
