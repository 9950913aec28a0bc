/*
 * Resumption frame for FavoriteSyncer.syncFavorites. Its fields keep the iterator, source, key and
 * latest result across suspensions, and each resume re-enters syncFavorites with a null first
 * argument and this frame.
 */
package app.work;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public Iterator entries;
    public RenderStyle source;
    public String key;
    public Object value;
    public int stateIndex;
    public final FavoriteSyncer repository;

    public LookupContinuation(FavoriteSyncer repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the sign bit of stateIndex and leaves its lower bits as they were.
        this.stateIndex |= Integer.MIN_VALUE;
        return this.repository.syncFavorites(null, this);
    }
}
