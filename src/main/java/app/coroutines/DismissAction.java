/*
 * Answers a PendingConfirmation: action 1 resumes its stored continuation with true, while action
 * 0 and any other value resume it with false. Every branch then clears the continuation and sets
 * isShowing to false, so a repeated call finds null and only hides the dialog again.
 */
package app.coroutines;

public final class DismissAction implements ij.a_2 {
    public final int action;
    public final PendingConfirmation dialog;

    public DismissAction(PendingConfirmation pendingConfirmation, int action) {
        this.action = action;
        this.dialog = pendingConfirmation;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                PendingConfirmation declined = this.dialog;
                uj.l_2 declinedContinuation = declined.continuation;
                if (declinedContinuation != null) {
                    declinedContinuation.resumeWith(Boolean.FALSE);
                }
                // Clearing after the resume means only the continuation installed by the next
                // awaitResult can receive a later answer.
                declined.continuation = null;
                declined.isShowing.setValue(Boolean.FALSE);
                return ui.q.a;
            case 1:
                PendingConfirmation accepted = this.dialog;
                uj.l_2 acceptedContinuation = accepted.continuation;
                if (acceptedContinuation != null) {
                    acceptedContinuation.resumeWith(Boolean.TRUE);
                }
                accepted.continuation = null;
                accepted.isShowing.setValue(Boolean.FALSE);
                return ui.q.a;
            default:
                PendingConfirmation cancelled = this.dialog;
                uj.l_2 cancelledContinuation = cancelled.continuation;
                if (cancelledContinuation != null) {
                    cancelledContinuation.resumeWith(Boolean.FALSE);
                }
                cancelled.continuation = null;
                cancelled.isShowing.setValue(Boolean.FALSE);
                return ui.q.a;
        }
    }
}
