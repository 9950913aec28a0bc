/*
 * Immutable state of one lookup batch: its hits, the best match percent, and whether it is loading
 * or has loaded. The no-argument constructor gives an empty, idle, unloaded state, and
 * copy$default derives a new state from an existing one.
 */
package app.work;

import format.FormatKt;
import http.FloatAnimationHelper;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WorkLookupBatchState {
    public final boolean loaded;
    public final List hits;
    public final int bestMatchPercent;
    public final boolean loading;

    public WorkLookupBatchState() {
        this(EmptyList.INSTANCE, 0, false, false);
    }

    /**
     * Fields are stored as given; the hits list is held by reference.
     */
    public WorkLookupBatchState(List hits, int bestMatchPercent, boolean loading, boolean loaded) {
        this.hits = hits;
        this.bestMatchPercent = bestMatchPercent;
        this.loading = loading;
        this.loaded = loaded;
    }

    /**
     * Bit 1 of the mask keeps hits; without it hits become the empty list. bestMatchPercent is
     * always kept and loading always comes from the argument. Bit 8 keeps loaded; without it loaded becomes
     * true. For example, mask 9 changes only loading.
     */
    public static WorkLookupBatchState copy$default(WorkLookupBatchState source, boolean loading, int mask) {
        List hits;
        if ((mask & 1) != 0) {
            hits = source.hits;
        } else {
            hits = EmptyList.INSTANCE;
        }
        int bestMatchPercent = source.bestMatchPercent;
        boolean loaded = (mask & 8) != 0 ? source.loaded : true;
        Intrinsics.checkNotNullParameter(hits, "hits");
        return new WorkLookupBatchState(hits, bestMatchPercent, loading, loaded);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkLookupBatchState)) {
            return false;
        }
        WorkLookupBatchState workLookupBatchState = (WorkLookupBatchState) obj;
        // All four fields take part, with hits compared by list equality.
        if (Intrinsics.areEqual(this.hits, workLookupBatchState.hits) && this.bestMatchPercent == workLookupBatchState.bestMatchPercent && this.loading == workLookupBatchState.loading && this.loaded == workLookupBatchState.loaded) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Built from the same four fields that equals compares, with hits first and loaded added
        // last.
        return Boolean.hashCode(this.loaded) + FloatAnimationHelper.hashBoolean(FormatKt.hashInt(this.bestMatchPercent, this.hits.hashCode() * 31, 31), 31, this.loading);
    }

    public final String toString() {
        // Prints hits, bestMatchPercent, loading and loaded in constructor order.
        return "WorkLookupBatchState(hits=" + this.hits + ", bestMatchPercent=" + this.bestMatchPercent + ", loading=" + this.loading + ", loaded=" + this.loaded + ")";
    }
}
