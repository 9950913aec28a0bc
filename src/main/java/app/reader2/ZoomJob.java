/*
 * Restarts the AI enhance render for a page and scale. It cancels the job held in
 * viewModel.renderJob, if there is one, then launches an AiEnhanceLambda in the view model's scope
 * and stores the new job in that field. invoke makes a fresh copy for each call and runs it at
 * once.
 */
package app.reader2;

import app.concurrent.CoroutineBuilders;
import app.concurrent.Job;
import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.function.Function2;
import app.lang.Unit;

public final class ZoomJob extends SuspendLambda implements Function2 {
    public final ReaderViewModel viewModel;
    public final double scale;
    public final int page;

    public ZoomJob(final ReaderViewModel viewModel, final int page, final double scale, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.page = page;
        this.scale = scale;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ZoomJob(this.viewModel, this.page, this.scale, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ZoomJob zoomJob = (ZoomJob)this.create(o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        zoomJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.C(o);
        final ReaderViewModel viewModel = this.viewModel;
        // Cancelling first means a newer zoom request replaces an older render that is still
        // running; renderJob always ends up pointing at the latest launch.
        final Job renderJob = viewModel.renderJob;
        if (renderJob != null) {
            renderJob.cancel(null);
        }
        viewModel.renderJob = CoroutineBuilders.launch(androidx.lifecycle.u0_2.g(viewModel), null, new AiEnhanceLambda(viewModel, this.page, this.scale, null), 3);
        return Unit.INSTANCE;
    }
}
