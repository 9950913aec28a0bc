/*
 * Starts one of two coroutines for a given transformModel callback. It takes the first path only
 * when transform is non-null, cachedParams is false, and there is a current stage or params is
 * true. That path raises isUpdating, launches ComicTaskFetcher and keeps the job in critJob.
 * Otherwise it launches SuspendTaskContinuation and keeps that job in lastJob. The Ref and FlagRef
 * cells come from the constructor, so whoever built this object sees the jobs and flags through
 * the same cells.
 */
package app.actions;

import app.api.ApiClient;
import app.core.Unit;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.coroutines.Job2;
import app.function.Function1;
import app.function.Function3;
import app.runtime.FlagRef;
import app.runtime.Intrinsics;
import app.runtime.Ref;
import app.stage.StageState;
import app.stage.StageStore;
import app.state3.TransformTarget;
import app.tasks.SuspendTaskContinuation;

public final class ModelTransform implements Function1 {
    public final TransformTarget transform;
    public final boolean cachedParams;
    public final StageStore lifecycle;
    public final boolean params;
    public final FlagRef isUpdating;
    public final Ref critJob;
    public final CoroutineScope scope;
    public final Ref lastJob;
    public final FlagRef needsUpdate;
    public final Ref job;
    public final ApiClient mapConfig;

    public ModelTransform(TransformTarget transform, boolean cachedParams, StageStore lifecycle, boolean params, FlagRef isUpdating, Ref critJob, CoroutineScope scope, Ref lastJob, FlagRef needsUpdate, Ref job, ApiClient mapConfig) {
        this.transform = transform;
        this.cachedParams = cachedParams;
        this.lifecycle = lifecycle;
        this.params = params;
        this.isUpdating = isUpdating;
        this.critJob = critJob;
        this.scope = scope;
        this.lastJob = lastJob;
        this.needsUpdate = needsUpdate;
        this.job = job;
        this.mapConfig = mapConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Function3; a null fails the check and any other type
        // fails the cast.
        Function3 function3 = (Function3) obj;
        Intrinsics.checkNotNullParameter(function3, "transformModel");
        if (transform != null && !cachedParams && (((StageState) lifecycle.state.getValue()).current != null || params)) {
            // Set before launching, so the flag is already true when the fetcher, which receives
            // isUpdating, starts.
            isUpdating.element = true;
            Job2 launched = CoroutineBuilders.launch(scope, null, new ComicTaskFetcher(transform, isUpdating, needsUpdate, job, scope, lastJob, function3, mapConfig, null), 3);
            critJob.element = launched;
        } else {
            lastJob.element = CoroutineBuilders.launch(scope, null, new SuspendTaskContinuation(function3, mapConfig, null, 16), 3);
        }
        return Unit.INSTANCE;
    }
}
