/*
 * Value object for an in-progress search: keyword, optional author, the active WorkCatalogEntry, a
 * map from entries to their WorkLookupBatchState, and an autoAdvancing flag. Changes go through
 * copy$default, which always keeps keyword and author. activeHits reads the hits of the active
 * batch.
 */
package app.work;

import app.ui.ComposerHelper;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchingState implements SearchState {
    public final String author;
    public final String keyword;
    public final WorkCatalogEntry activeBatch;
    public final Map batches;
    public final boolean autoAdvancing;

    public SearchingState(String keyword, String str, WorkCatalogEntry workCatalogEntry, Map map, boolean z) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.keyword = keyword;
        this.author = str;
        this.activeBatch = workCatalogEntry;
        this.batches = map;
        this.autoAdvancing = z;
    }

    /**
     * Bits 4, 8 and 16 of the mask keep activeBatch, batches and autoAdvancing from the source,
     * and a clear bit takes the argument instead. For example, mask 3 takes all three arguments
     * and mask 28 copies the source unchanged. A null activeBatch after this choice throws.
     */
    public static SearchingState copy$default(SearchingState searchingState, WorkCatalogEntry workCatalogEntry, LinkedHashMap map, boolean z, int i) {
        String str = searchingState.keyword;
        String str2 = searchingState.author;
        if ((i & 4) != 0) {
            workCatalogEntry = searchingState.activeBatch;
        }
        Map batches = map;
        if ((i & 8) != 0) {
            batches = searchingState.batches;
        }
        if ((i & 16) != 0) {
            z = searchingState.autoAdvancing;
        }
        Intrinsics.checkNotNullParameter(str, "keyword");
        Intrinsics.checkNotNullParameter(workCatalogEntry, "activeBatch");
        return new SearchingState(str, str2, workCatalogEntry, batches, z);
    }

    /**
     * Returns the empty list when activeBatch has no map entry or when that entry holds null hits.
     */
    public final List activeHits() {
        WorkLookupBatchState workLookupBatchState = (WorkLookupBatchState) this.batches.get(this.activeBatch);
        List list = workLookupBatchState != null ? workLookupBatchState.hits : null;
        return list == null ? EmptyList.INSTANCE : list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchingState)) {
            return false;
        }
        SearchingState searchingState = (SearchingState) other;
        // activeBatch is compared by reference, batches with the map's own equals, and a null
        // author equals only a null author.
        if (!Intrinsics.areEqual(this.keyword, searchingState.keyword) || !Intrinsics.areEqual(this.author, searchingState.author) || this.activeBatch != searchingState.activeBatch || !Intrinsics.areEqual(this.batches, searchingState.batches) || this.autoAdvancing != searchingState.autoAdvancing) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null author contributes 0; each later field is added after the running value is
        // multiplied by 31.
        int iHashCode = this.keyword.hashCode() * 31;
        String str = this.author;
        return Boolean.hashCode(this.autoAdvancing) + ((this.batches.hashCode() + ((this.activeBatch.hashCode() + ((iHashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Field labels are written in the order keyword, author, activeBatch, batches,
        // autoAdvancing; ComposerHelper.appendAndFinish receives the flag and the closing
        // parenthesis.
        StringBuilder sbP = LogFormatter.builderOf("Searching(keyword=", this.keyword, ", author=", this.author, ", activeBatch=");
        sbP.append(this.activeBatch);
        sbP.append(", batches=");
        sbP.append(this.batches);
        sbP.append(", autoAdvancing=");
        return ComposerHelper.appendAndFinish(")", sbP, this.autoAdvancing);
    }
}
