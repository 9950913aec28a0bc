/*
 * Resumption frame for FavoriteSyncer.loadFavorites. It stores the latest result, sets the sign
 * bit of stateIndex and re-enters loadFavorites with itself.
 */
package app.work;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public final FavoriteSyncer repository;
    public int stateIndex;
    public Object value;

    public ReloadContinuation(FavoriteSyncer repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.stateIndex |= Integer.MIN_VALUE;
        Object loadFavorites = this.repository.loadFavorites(this);
        // The suspended marker passes through unchanged. Any completed result is wrapped in
        // ui.l_2.
        if (loadFavorites == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadFavorites;
        }
        return new ui.l_2(loadFavorites);
    }
}
