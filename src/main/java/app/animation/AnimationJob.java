/*
 * Bundles what one gesture animation needs (page state, coroutine scope, duration, finish and
 * update callbacks, animation spec) and runs it as a job that uj.b0_2.v builds around an
 * AnimationLaunchBlock for this instance. The volatile job field is also read and cleared by
 * Gesture.cancelAnimation.
 */
package app.animation;

import app.subsample.PageSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import uj.l1_2;
import uj.s1_2;

public final class AnimationJob {
    public volatile s1_2 job;
    public final PageSource state;
    public final uj.y_2 coroutineScope;
    public final long duration;
    public final Function0 onFinished;
    public final aj.i_2 animationSpec;
    public final Function1 onUpdate;

    public AnimationJob(GestureType gestureType, PageSource pageSource, zj.d_2 coroutineScope, long duration, Function0 function0, ij.g_2 function4, Function1 onUpdate) {
        this.state = pageSource;
        this.coroutineScope = coroutineScope;
        this.duration = duration;
        this.onFinished = function0;
        this.animationSpec = (aj.i_2) function4;
        this.onUpdate = onUpdate;
    }

    public final void launch() {
        // The earlier job gets e(null) before the field is overwritten, so a relaunch does not
        // simply drop its reference.
        l1_2 job = this.job;
        if (job != null) {
            job.e(null);
        }
        this.job = uj.b0_2.v(this.coroutineScope, null, new AnimationLaunchBlock(this, null), 3);
    }
}
