/*
 * Follows the visible page of either a pager or a lazy list and hands each new value to a
 * collector: HandleSide for a pager, StorageUsageCollector for a list, whose index is offset by
 * startPage. snapshotFlow emits only when the read value changes and never completes, so this
 * suspends until its caller is cancelled.
 */
package app.reader2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectPageSource(
    source: PagerSource,
    isWebtoon: Boolean,
    startPage: Int,
    autoTranslateOnOpen: Boolean,
    vm: ReaderViewModel,
    settings: MutableState<ReadingSettings>,
    pageCountStateHolder: MutableIntState,
) {
    when (source) {
        is PagerSource.FromPager -> {
            snapshotFlow { source.pager.currentPage }
                .collect(
                    HandleSide(
                        isWebtoon,
                        startPage,
                        autoTranslateOnOpen,
                        vm,
                        settings,
                        pageCountStateHolder,
                    )
                )
        }
        is PagerSource.FromLazyList ->
            snapshotFlow { startPage + source.listState.firstVisibleItemIndex }
                .collect(
                    StorageUsageCollector(vm, pageCountStateHolder)
                )
    }
}
