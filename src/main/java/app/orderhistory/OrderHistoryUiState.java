/*
 * Immutable snapshot of the order history screen: login state, initial and paging load flags, an
 * optional error, an optional month summary, the section list, the active PageCursor filter and
 * two end-of-list flags. New states are derived through copy$default, which keeps chosen fields
 * and replaces the rest. equals and hashCode cover every field, so an unchanged state compares
 * equal to the one it was copied from.
 */
package app.orderhistory;

import java.util.List;

import http.FloatAnimationHelper;

import app.ui.ComposerHelper;

import kotlin.jvm.internal.Intrinsics;

import logging.LogFormatter;

import kotlin.collections.EmptyList;

public final class OrderHistoryUiState {
    public final MonthOrderSummary summary;
    public final List sections;
    public final PageCursor filter;
    public final boolean loading;
    public final boolean loadingMore;
    public final String error;
    public final boolean hasMore;
    public final boolean hubLoggedIn;
    public final boolean listEnded;

    public OrderHistoryUiState(boolean hubLoggedIn, boolean loading, boolean loadingMore, String error, MonthOrderSummary summary, List sections, PageCursor filter, boolean hasMore, boolean listEnded) {
        this.hubLoggedIn = hubLoggedIn;
        this.loading = loading;
        this.loadingMore = loadingMore;
        this.error = error;
        this.summary = summary;
        this.sections = sections;
        this.filter = filter;
        this.hasMore = hasMore;
        this.listEnded = listEnded;
    }

    /**
     * Each set mask bit keeps the old field and each clear bit takes the argument. There is no
     * hubLoggedIn argument, so clearing bit 1 sets it to true. For example, mask 509 (every bit
     * but 2) copies everything and replaces only loading.
     */
    public static OrderHistoryUiState copy$default(OrderHistoryUiState state, boolean loading, boolean loadingMore, String error, MonthOrderSummary summary, List sections, PageCursor filter, boolean hasMore, boolean listEnded, int mask) {
        boolean hubLoggedIn = (mask & 1) != 0 ? state.hubLoggedIn : true;
        if ((mask & 2) != 0) {
            loading = state.loading;
        }
        if ((mask & 4) != 0) {
            loadingMore = state.loadingMore;
        }
        if ((mask & 8) != 0) {
            error = state.error;
        }
        if ((mask & 16) != 0) {
            summary = state.summary;
        }
        if ((mask & 32) != 0) {
            sections = state.sections;
        }
        if ((mask & 64) != 0) {
            filter = state.filter;
        }
        if ((mask & 128) != 0) {
            hasMore = state.hasMore;
        }
        if ((mask & 256) != 0) {
            listEnded = state.listEnded;
        }
        // Dereferences state, so a null receiver fails here. The null checks that follow throw
        // rather than build a state with sections or filter missing.
        state.getClass();
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(filter, "filter");
        return new OrderHistoryUiState(hubLoggedIn, loading, loadingMore, error, summary, sections, filter, hasMore, listEnded);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderHistoryUiState)) {
            return false;
        }
        OrderHistoryUiState orderHistoryUiState = (OrderHistoryUiState) obj;
        if (this.hubLoggedIn != orderHistoryUiState.hubLoggedIn || this.loading != orderHistoryUiState.loading || this.loadingMore != orderHistoryUiState.loadingMore) {
            return false;
        }
        // filter is compared by identity, which matches equals for PageCursor because it is an
        // enum.
        return Intrinsics.areEqual(this.error, orderHistoryUiState.error) && Intrinsics.areEqual(this.summary, orderHistoryUiState.summary) && Intrinsics.areEqual(this.sections, orderHistoryUiState.sections) && this.filter == orderHistoryUiState.filter && this.hasMore == orderHistoryUiState.hasMore && this.listEnded == orderHistoryUiState.listEnded;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31 and treats a null error or
        // summary as 0, so states that are equal by equals hash alike.
        int combineHash = FloatAnimationHelper.hashBoolean(FloatAnimationHelper.hashBoolean(Boolean.hashCode(this.hubLoggedIn) * 31, 31, this.loading), 31, this.loadingMore);
        int hashCode = (combineHash + (this.error == null ? 0 : this.error.hashCode())) * 31;
        MonthOrderSummary monthOrderSummary = this.summary;
        return Boolean.hashCode(this.listEnded) + FloatAnimationHelper.hashBoolean((this.filter.hashCode() + format.FormatKt.hashObject(this.sections, (hashCode + (monthOrderSummary != null ? monthOrderSummary.hashCode() : 0)) * 31, 31)) * 31, 31, this.hasMore);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("OrderHistoryUiState(hubLoggedIn=");
        sb.append(this.hubLoggedIn);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", loadingMore=");
        sb.append(this.loadingMore);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", sections=");
        sb.append(this.sections);
        sb.append(", filter=");
        sb.append(this.filter);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", listEnded=");
        return ComposerHelper.finishWithBoolean(")", sb, this.listEnded);
    }

    // Bit 2 of the mask sets the initial loading flag.
    public OrderHistoryUiState(int mask) {
        // Every other field starts empty: not logged in, not loading more, no error or summary, an
        // empty section list, filter ALL and both end flags false. For example, mask 2 gives
        // loading true.
        this(false, (mask & 2) != 0, false, null, null, EmptyList.INSTANCE, PageCursor.ALL, false, false);
    }
}
