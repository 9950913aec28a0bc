/*
 * Base for gestures driven as a strict Start, Update, End sequence tracked in prevGestureAction,
 * where out-of-order calls throw IllegalStateException. start opens a fresh coroutine scope that
 * subclasses hand to AnimationJob, and end disposes of it and clears it. isActive and
 * cancelAnimation tie the gesture to its optional AnimationJob.
 */
package app.animation;

import java.util.List;

import uj.l1_2;
import uj.m0_2;

public abstract class Gesture {
    /**
     * Set by subclasses when they launch an animation; while it holds a job, isActive is true
     * whatever the action sequence.
     */
    public AnimationJob animationJob;
    public zj.d_2 coroutineScope;
    public GestureAction prevGestureAction;
    public final GestureType type;

    public Gesture(GestureType type) {
        this.type = type;
    }

    public final boolean isActive() {
        AnimationJob animationJob = this.animationJob;
        if (animationJob == null || animationJob.job == null) {
            GestureAction gestureAction = this.prevGestureAction;
            if (gestureAction == null) {
                return false;
            }
            // With no running job, only a gesture in mid-move counts as active: null, Start and
            // End give false, and Update gives true.
            switch (gestureAction) {
                case Update:
                    return true;
                default:
                    return false;
            }
        }
        return true;
    }

    public void start(List pointerInputChanges) {
        GestureAction gestureAction = this.prevGestureAction;
        // A gesture may begin only from the initial null state or after End; for example, calling
        // start twice in a row throws.
        if (gestureAction != null && gestureAction != GestureAction.End) {
            throw new IllegalStateException(("Unexpected prevGestureAction: " + gestureAction + ", expected null or End").toString());
        }
        this.prevGestureAction = GestureAction.Start;
        zj.d_2 scope = this.coroutineScope;
        if (scope != null) {
            // The previous scope goes to uj.b0_2.e before the field is replaced.
            uj.b0_2.e(scope, null);
        }
        bk.e_2 dispatcher = m0_2.a;
        this.coroutineScope = uj.b0_2.b(zj.n_2.a);
    }

    public void update(List pointerInputChanges) {
        GestureAction gestureAction = this.prevGestureAction;
        if (gestureAction != GestureAction.Start && gestureAction != GestureAction.Update) {
            throw new IllegalStateException(("Unexpected prevGestureAction: " + gestureAction + ", expected Start or Update").toString());
        }
        this.prevGestureAction = GestureAction.Update;
    }

    public void end(List pointerInputChanges, boolean isAnimated) {
        GestureAction gestureAction = this.prevGestureAction;
        if (gestureAction != GestureAction.Start && gestureAction != GestureAction.Update) {
            throw new IllegalStateException(("Unexpected prevGestureAction: " + gestureAction + ", expected Start or Update").toString());
        }
        this.prevGestureAction = GestureAction.End;
        zj.d_2 scope = this.coroutineScope;
        if (scope != null) {
            uj.b0_2.e(scope, null);
        }
        this.coroutineScope = null;
    }

    public final void cancelAnimation() {
        AnimationJob animationJob = this.animationJob;
        if (animationJob != null) {
            l1_2 job = animationJob.job;
            if (job != null) {
                job.e(null);
            }
            // The job is cleared before onUpdate runs, so when the callback receives TRUE,
            // isActive already falls back to prevGestureAction.
            animationJob.job = null;
            animationJob.onUpdate.invoke(Boolean.TRUE);
        }
        this.animationJob = null;
    }
}
