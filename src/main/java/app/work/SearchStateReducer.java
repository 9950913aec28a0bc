/*
 * Update applied to a SearchingState when a batch's results arrive. The entry for batch gets a new
 * WorkLookupBatchState holding hits and bestMatch, marked loaded and not loading, and every other
 * entry is copied as is. The active batch and autoAdvancing are then set from keepActive.
 */
package app.work;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchStateReducer implements Function1 {

    public final WorkCatalogEntry batch;
    public final boolean keepActive;
    public final List hits;
    public final int bestMatch;

    public SearchStateReducer(boolean z, WorkCatalogEntry workCatalogEntry, List list, int i) {
        this.keepActive = z;
        this.batch = workCatalogEntry;
        this.hits = list;
        this.bestMatch = i;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchingState state = (SearchingState) obj;
        Intrinsics.checkNotNullParameter(state, "state");
        // With keepActive true the state's current active batch stays; otherwise batch becomes
        // active.
        WorkCatalogEntry workCatalogEntry = this.keepActive ? state.activeBatch : this.batch;
        Map map = state.batches;
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            WorkCatalogEntry workCatalogEntry2 = (WorkCatalogEntry) entry.getKey();
            WorkLookupBatchState workLookupBatchState = (WorkLookupBatchState) entry.getValue();
            // Keys are compared by reference, and a batch with no entry in the map is not added.
            if (workCatalogEntry2 == this.batch) {
                workLookupBatchState = new WorkLookupBatchState(this.hits, this.bestMatch, false, true);
            }
            linkedHashMap.put(key, workLookupBatchState);
        }
        // Mask 3 leaves bits 4, 8 and 16 clear, so all three arguments are used and autoAdvancing
        // takes keepActive.
        return SearchingState.copy$default(state, workCatalogEntry, linkedHashMap, this.keepActive, 3);
    }
}
