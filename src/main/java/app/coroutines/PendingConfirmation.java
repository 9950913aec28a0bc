/*
 * Links a dialog to a waiting caller: awaitResult stores a new uj.l_2 on the caller's frame and
 * sets isShowing. A DismissAction later resumes it with the answer and clears both.
 */
package app.coroutines;

import k1.i1_2;

public final class PendingConfirmation {
    public final i1_2 isShowing = k1.q.A(Boolean.FALSE);
    public uj.l_2 continuation;

    public final Object awaitResult(aj.i_2 frame) {
        uj.l_2 cancellable = new uj.l_2(1, com.bumptech.glide.f_2.r(frame));
        cancellable.s();
        this.continuation = cancellable;
        this.isShowing.setValue(Boolean.TRUE);
        Object result = cancellable.r();
        zi.a_2 suspended = zi.a_2.COROUTINE_SUSPENDED;
        return result;
    }
}
