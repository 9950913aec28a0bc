/*
 * Merges a hub list of comic summaries with a local list, drops the local entries the hub already
 * covers, and returns the merged list sorted. invoke builds a fresh instance for each call, stores
 * the two lists in its fields and runs invokeSuspend straight away, and that method returns its
 * result without suspending. The hub wins on any overlap: a local item is dropped when its
 * comicKey matches a hub key, or when its trimmed, non-empty comicId matches a trimmed hub id.
 */
package app.history.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.bookmark2.ComicTranslationBookSummary;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LocalSummaryFilter extends SuspendLambda implements Function3 {
    public List hubSummaries;
    public List localSummaries;

    public LocalSummaryFilter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        List list2 = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each call gets its own instance, so concurrent calls never share the hubSummaries and
        // localSummaries fields.
        LocalSummaryFilter springAnimationHelper = new LocalSummaryFilter(3, continuation);
        springAnimationHelper.hubSummaries = list;
        springAnimationHelper.localSummaries = list2;
        return springAnimationHelper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List hub = this.hubSummaries;
        Iterable local = this.localSummaries;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.C(obj);
        Intrinsics.checkNotNullParameter(hub, "hub");
        Intrinsics.checkNotNullParameter(local, "local");
        ArrayList citySummary = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(hub, 10));
        for (Object item : hub) {
            citySummary.add(((ComicTranslationBookSummary) item).comicKey);
        }
        // The keys go into a set so each local item is checked in constant time; hub keys are
        // taken as they are, including null.
        Set hubKeys = CollectionsKt.toSet(citySummary);
        ArrayList trimmedHubIds = new ArrayList();
        for (Object element : hub) {
            String it = ((ComicTranslationBookSummary) element).comicId;
            // Ids are trimmed so that " 7 " and "7" match; null ids are skipped, and the next loop
            // drops ids that are empty after trimming, so a blank hub id never matches anything.
            String trimmedId = it != null ? StringsKt.trim((CharSequence) it).toString() : null;
            if (trimmedId != null) {
                trimmedHubIds.add(trimmedId);
            }
        }
        ArrayList nonBlankHubIds = new ArrayList();
        for (Object element : trimmedHubIds) {
            String id = (String) element;
            if (id.length() > 0) {
                nonBlankHubIds.add(element);
            }
        }
        Set hubComicIds = CollectionsKt.toSet(nonBlankHubIds);
        // Keep only local summaries that the hub does not already contain by key or trimmed id.
        ArrayList extra = new ArrayList();
        for (Object element : local) {
            ComicTranslationBookSummary localItem = (ComicTranslationBookSummary) element;
            String key = localItem.comicKey;
            String localId = localItem.comicId;
            String normalizedId = localId != null ? StringsKt.trim((CharSequence) localId).toString() : null;
            // Example: given a hub item with key a and id " 7 ", a local item b with id "7" is
            // dropped by its id, c with id "  " is kept because a blank id is never compared, and
            // a with a null id is dropped by its key.
            if (!hubKeys.contains(key) && (normalizedId == null || normalizedId.length() == 0 || !hubComicIds.contains(normalizedId))) {
                extra.add(element);
            }
        }
        // All hub items are kept, duplicates included, and they come before the extras. The
        // concatenation is then re-sorted by the given comparator. The sort is stable, so items
        // the comparator ties keep their hub-before-local order.
        return CollectionsKt.sortedWith(CollectionsKt.plus((Collection) hub, (Iterable) extra), new com.tencent.bugly.crashreport.crash.jni.b_2(15));
    }
}
