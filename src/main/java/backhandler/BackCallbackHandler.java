/*
 * Feeds back events into a channel made by qd.a_2.a and drained by a job launched in scope, with
 * backEvents, collectJob and cancelled shared by the callbacks. u() opens a fresh channel and job
 * when n() is true, t() forwards each event into the channel, s() reuses or rebuilds it and then
 * calls j(null) on it, and r() closes it with a CancellationException, cancels the job and clears
 * all three fields. setEnabled also passes its flag to a and b.
 */
package backhandler;

import app.tasks.c2_2;
import app.tasks.s2_2;

import androidx.fragment.app.t0_2;

import app.function.Function2;

import java.util.concurrent.CancellationException;

import uj.b0_2;
import uj.l1_2;
import uj.s1_2;
import uj.y_2;

import wj.v_2;

public final class BackCallbackHandler extends b3.b_2 {
    public s1_2 collectJob;
    public wj.e_2 backEvents;
    public final y_2 scope;
    public boolean cancelled;
    public Function2 progressCallback = new s2_2(2, 4, null);

    public BackCallbackHandler(y_2 scope, PredictiveBackHandlerInfo owner) {
        super(owner);
        this.scope = scope;
    }

    @Override
    public void r() {
        wj.e_2 events = backEvents;
        if (events != null) {
            events.k(new CancellationException("onBack cancelled"), true);
        }
        l1_2 job = collectJob;
        if (job != null) {
            job.e(null);
        }
        backEvents = null;
        collectJob = null;
        cancelled = false;
    }

    @Override
    public void s() {
        // Trace: after u() with n() true, cancelled is true and backEvents is non-null, so s()
        // keeps that channel; with no prior u(), backEvents is null and s() builds one below.
        if (backEvents != null && !cancelled) {
            r();
        }
        if (backEvents == null) {
            cancelled = false;
            backEvents = qd.a_2.a(-2, 4, wj.a_2.SUSPEND);
            c2_2 lambda = new c2_2(this, null, 20);
            collectJob = b0_2.v(scope, null, lambda, 3);
        }
        wj.e_2 events = backEvents;
        if (events != null) {
            events.j(null);
        }
        cancelled = false;
    }

    @Override
    public void t(b.a_2 backEventData) {
        v_2 events = backEvents;
        if (events != null) {
            events.l(backEventData);
        }
    }

    @Override
    public void u() {
        r();
        if (this.n()) {
            cancelled = true;
            backEvents = qd.a_2.a(-2, 4, wj.a_2.SUSPEND);
            c2_2 lambda = new c2_2(this, null, 20);
            collectJob = b0_2.v(scope, null, lambda, 3);
        }
    }

    public final void setEnabled(boolean z) {
        l1_2 job;
        if (z) {
        } else if (this.n()) {
            job = collectJob;
            if (job != null) {
                if (!job.g()) {
                    this.r();
                }
            }
        }
        ((t0_2) a).e(z);
        ((d.a_2) b).f(z);
    }
}
