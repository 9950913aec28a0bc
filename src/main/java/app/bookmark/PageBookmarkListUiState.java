/*
 * Holds an immutable snapshot of the page bookmark list screen: a loading flag, every stored item,
 * the search text, a source filter and a sort order. filteredItems derives the visible list from
 * these on each call by chaining sequence steps, source filter first, then the text match, then
 * ordering, and only builds a list at the end. New states are made through copy$default, and value
 * equality lets snapshots with the same fields compare equal.
 */
package app.bookmark;

import androidx.fragment.app.b0_2;

import app.compare.KeyComparator;

import app.filter.QueryMatcher;

import app.format.FormatKt;

import app.predicate.FilterPredicate;

import app.sequence.OrderedSequence;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import logging.LogFormatter;

import java.util.List;
import java.util.Locale;

public final class PageBookmarkListUiState {
    /**
     * Set from the constructor parameter named entities; the view model's initial state sets it
     * true together with an empty list.
     */
    public final boolean loading;
    public final List allItems;
    public final String searchQuery;
    public final OpenTarget sourceFilter;
    public final SortOrder sort;

    /**
     * searchQuery is not null-checked here, yet filteredItems trims it and copy$default rejects
     * null, so callers must pass a non-null string.
     */
    public PageBookmarkListUiState(boolean entities, List allItems, String searchQuery, OpenTarget sourceFilter, SortOrder sort) {
        Intrinsics.checkNotNullParameter(allItems, "allItems");
        Intrinsics.checkNotNullParameter(sourceFilter, "sourceFilter");
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.loading = entities;
        this.allItems = allItems;
        this.searchQuery = searchQuery;
        this.sourceFilter = sourceFilter;
        this.sort = sort;
    }

    /**
     * Each set bit of mask keeps the receiver's value for that field: 1 loading, 2 allItems, 4
     * searchQuery, 8 sourceFilter, 16 sort. With mask 27 (1+2+8+16) only the searchQuery argument
     * is used and the other four are copied.
     */
    public static PageBookmarkListUiState copy$default(PageBookmarkListUiState pageBookmarkListUiState, boolean loading, List allItems, String searchQuery, OpenTarget sourceFilter, SortOrder sort, int mask) {
        if ((mask & 1) != 0) {
            loading = pageBookmarkListUiState.loading;
        }
        if ((mask & 2) != 0) {
            allItems = pageBookmarkListUiState.allItems;
        }
        if ((mask & 4) != 0) {
            searchQuery = pageBookmarkListUiState.searchQuery;
        }
        if ((mask & 8) != 0) {
            sourceFilter = pageBookmarkListUiState.sourceFilter;
        }
        if ((mask & 16) != 0) {
            sort = pageBookmarkListUiState.sort;
        }
        // getClass() throws NullPointerException when the receiver is null, before any field
        // checks run.
        pageBookmarkListUiState.getClass();
        Intrinsics.checkNotNullParameter(allItems, "allItems");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(sourceFilter, "sourceFilter");
        Intrinsics.checkNotNullParameter(sort, "sort");
        return new PageBookmarkListUiState(loading, allItems, searchQuery, sourceFilter, sort);
    }

    public final List filteredItems() {
        // The query is trimmed and lower-cased with Locale.ROOT so matching does not depend on the
        // device language; "  Foo " becomes "foo".
        String lowerCase = StringsKt.trim(this.searchQuery).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        Sequence items = CollectionsKt.asSequence(this.allItems);
        // Ordinal 0 leaves the sequence unfiltered, 1 and 2 wrap it with their own predicate, and
        // any other ordinal throws.
        int ordinal = this.sourceFilter.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // FilteringSequence is lazy, so no element is tested until toList pulls it at the
                // end.
                items = new FilteringSequence(items, true, new FilterPredicate(6));
            } else if (ordinal != 2) {
                throw new b0_2();
            } else {
                items = new FilteringSequence(items, true, new FilterPredicate(7));
            }
        }
        // A query that is empty after trimming adds no text filter, so every item that passed the
        // source filter stays.
        if (lowerCase.length() > 0) {
            items = new FilteringSequence(items, true, new QueryMatcher(lowerCase, 3));
        }
        // Each sort ordinal pairs its own key selector with a comparator; toList walks the whole
        // chain and returns a new list, leaving allItems untouched.
        int ordinal2 = this.sort.ordinal();
        if (ordinal2 == 0) {
            com.tencent.bugly.crashreport.crash.jni.b_2 key = new com.tencent.bugly.crashreport.crash.jni.b_2(19);
            return SequencesKt.toList(new OrderedSequence(items, new KeyComparator(2, key), 3));
        } else if (ordinal2 == 1) {
            com.tencent.bugly.crashreport.crash.jni.b_2 key = new com.tencent.bugly.crashreport.crash.jni.b_2(20);
            return SequencesKt.toList(new OrderedSequence(items, new KeyComparator(3, key), 3));
        } else if (ordinal2 == 2) {
            com.tencent.bugly.crashreport.crash.jni.b_2 key = new com.tencent.bugly.crashreport.crash.jni.b_2(18);
            return SequencesKt.toList(new OrderedSequence(items, new KeyComparator(4, key), 3));
        } else {
            throw new b0_2();
        }
    }

    /**
     * Compares all five fields in declaration order: lists and the query through areEqual, which
     * falls back to equals, and the two enums by identity.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PageBookmarkListUiState)) {
                return false;
            }
            PageBookmarkListUiState pageBookmarkListUiState = (PageBookmarkListUiState) obj;
            if (this.loading != pageBookmarkListUiState.loading) {
                return false;
            }
            if (!Intrinsics.areEqual(this.allItems, pageBookmarkListUiState.allItems)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.searchQuery, pageBookmarkListUiState.searchQuery)) {
                return false;
            }
            if (this.sourceFilter != pageBookmarkListUiState.sourceFilter) {
                return false;
            }
            return this.sort == pageBookmarkListUiState.sort;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.sort.hashCode() + ((this.sourceFilter.hashCode() + FormatKt.mix(LogFormatter.combineHash(this.allItems, Boolean.hashCode(this.loading) * 31, 31), 31, this.searchQuery)) * 31));
    }

    @Override
    public final String toString() {
        boolean loading = this.loading;
        List allItems = this.allItems;
        String searchQuery = this.searchQuery;
        OpenTarget sourceFilter = this.sourceFilter;
        SortOrder sort = this.sort;
        StringBuilder sb = new StringBuilder();
        sb.append("PageBookmarkListUiState(loading=");
        sb.append(loading);
        sb.append(", allItems=");
        sb.append(allItems);
        sb.append(", searchQuery=");
        sb.append(searchQuery);
        sb.append(", sourceFilter=");
        sb.append(sourceFilter);
        sb.append(", sort=");
        sb.append(sort);
        sb.append(")");
        return sb.toString();
    }
}
